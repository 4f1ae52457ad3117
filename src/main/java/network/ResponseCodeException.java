/*
 * Reports an unexpected HTTP response code as an IOException whose message includes the code and
 * both the request and the response headers. The code itself stays readable in responseCode.
 */
package network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public final class ResponseCodeException extends IOException {
  public final int responseCode;

  public ResponseCodeException(int i, Map map, Map map2) {
    super(FileDownloadUtils.formatString("response code error: %d, \n request headers: %s \n response headers: %s", Integer.valueOf(i), map, map2));
    this.responseCode = i;
    copyHeaders(map);
    copyHeaders(map2);
  }

  /**
   * Each key must be a String and each value a Collection, or the cast fails.
   */
  public static void copyHeaders(Map map) {
    HashMap hashMap = new HashMap();
    Iterator it = map.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      hashMap.put((String) entry.getKey(), new ArrayList((Collection) entry.getValue()));
    }
  }
}
