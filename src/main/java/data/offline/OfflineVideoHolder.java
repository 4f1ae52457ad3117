/*
 * Holds the offline video DAO passed in at construction and nothing else.
 */
package data.offline;

import com.zentatra.medace.data.room.dao.OfflineVideoDao;

public final class OfflineVideoHolder {
    public final OfflineVideoDao dao;

    public OfflineVideoHolder(OfflineVideoDao offlineVideoDao) {
        this.dao = offlineVideoDao;
    }
}
