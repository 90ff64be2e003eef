// Stand-in for an obfuscated image-load callback type.
package n7

interface c_2
