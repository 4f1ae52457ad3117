package constants

/**
 * Where a note attachment came from: a camera photo, a picture picked from files, or a PDF.
 */
enum class FileType {
    CAMERA_PIC,
    FILE_EXPLORER_PIC,
    PDF
}
