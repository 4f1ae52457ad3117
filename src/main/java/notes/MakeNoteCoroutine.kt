/*
 * Stores the form fields and file parts for one note, then on invoke passes them unchanged to
 * makeANote as a suspend call.
 */
package notes

import okhttp3.MultipartBody
import okhttp3.RequestBody

class MakeNoteCoroutine(private val client: NotesServiceHolder, private val map: Map<String, RequestBody>, private val part: MultipartBody.Part, private val part2: MultipartBody.Part, private val part3: MultipartBody.Part, private val array: Array<MultipartBody.Part>) {
    suspend operator fun invoke(): Any {
        return client.notesService.makeANote(map, part, part2, part3, array)
    }
}
