// Stand-ins for obfuscated library interfaces with no called members.
package h6

interface h

interface o_2

interface s_2
