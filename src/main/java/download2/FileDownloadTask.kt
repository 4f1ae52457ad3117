/*
 * Downloads a URL's content into a file on a background task, then tells the listener the file was
 * saved or which exception stopped it.
 */
package download2

import app.asynctask.BackgroundTask
import app.filesave.FileSaveListener
import app.pdf.SaveCallback
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

public class FileDownloadTask(
  private val file: File,
  saveListener: FileSaveListener,
  private val url: String,
) : BackgroundTask() {
  private val callback: SaveCallback = saveListener

  override fun doInBackground(vararg params: Any?): Any? {
    val cb: SaveCallback = this.callback
    try {
      // Copies in 4096-byte chunks until read returns -1; both use blocks close their streams even
      // when a step throws.
      URL(this.url).openConnection().getInputStream()!!.use { openStream: InputStream ->
      file.outputStream().use { fileOutputStream: FileOutputStream ->
      val bArr = ByteArray(4096)
      var read: Int = openStream.read(bArr)
      while (read != -1) {
        fileOutputStream.write(bArr, 0, read)
        read = openStream.read(bArr)
      }
      fileOutputStream.flush()
      }
      }
      cb.onSaved(file)
    } catch (e: Exception) {
      // Any exception from connecting, reading, writing or closing ends here.
      cb.onFailed(e)
    }
    return null
  }
}
