package E1

/** Coil's image loader, under the name the reader screen injects it by. */
typealias h_2 = coil.ImageLoader
