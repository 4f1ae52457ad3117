package program

/** The program chip of the library grid; the same holder as the Learn tab's program list. */
typealias ProgramItemViewHolder = programs.ProgramViewHolder
