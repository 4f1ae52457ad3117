package types

/** Where a note attachment came from (camera photo, picked picture, PDF). */
typealias FileType = constants.FileType
