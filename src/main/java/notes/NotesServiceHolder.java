/*
 * Holds the NotesService given at construction in a public final field for callers to read.
 */
package notes;

import com.zentatra.medace.api.endpoints.NotesService;

public final class NotesServiceHolder {
    public final NotesService notesService;

    public NotesServiceHolder(NotesService notesService) {
        this.notesService = notesService;
    }
}
