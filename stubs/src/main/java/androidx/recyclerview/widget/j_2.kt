// Stand-in for an R8-merged class placed in this package (not a RecyclerView class): ExoPlayer's
// motion photo description, the presentation timestamp of the still image (C.TIME_UNSET when
// unknown) and the media items of the container, built by media/motionphoto/MotionPhotoUtils.kt.
package androidx.recyclerview.widget

import collect.RegularItemList

class j_2(@JvmField val photoPresentationTimestampUs: Long, @JvmField val items: RegularItemList)
