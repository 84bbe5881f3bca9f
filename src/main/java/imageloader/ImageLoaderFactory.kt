/*
 * Supplies a RealImageLoader on demand.
 */
package imageloader

interface ImageLoaderFactory
{
	fun newImageLoader():RealImageLoader
}
