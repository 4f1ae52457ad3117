package dimension

/**
 * One side of a requested image size: a number of pixels, or the image's original size.
 */
interface Dimension
