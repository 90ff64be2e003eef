// Stand-in for an obfuscated library name: a one-argument function, the same role as app.ads.MapFunction.
package n

interface a_2 : app.ads.MapFunction<Any?, Any?>
