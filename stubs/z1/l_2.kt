// Stand-in for an obfuscated WorkManager start/stop token of one work request.
package z1

class l_2(val id: g2.k_2)
