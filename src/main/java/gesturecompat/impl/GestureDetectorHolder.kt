package gesturecompat.impl

import android.view.GestureDetector

/** Holds the platform gesture detector a GestureHelper works through. */
class GestureDetectorHolder(@JvmField val detector: GestureDetector)
