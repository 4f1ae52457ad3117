package app.listener;

/** Click callback of study-plan list rows: the row position, its item and which part was clicked. */
public interface StudyplanActionListener {
    void onItemClick(int position, Object item, Object clickType);
}
