/*
 * Static one-call wrappers over platform APIs: registering a back-invoked callback, reading the
 * AUDIO_LANGUAGES and CAPTIONS MediaFormat lists from a bundle, and creating boring and static
 * text layouts with line-break settings. Every platform call used here exists only from API 33, so
 * callers must check the API level before calling these.
 */
package androidx.activity;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.y_2;

import com.brightcove.player.model.MediaFormat;

import java.util.ArrayList;

public abstract class l_2 {
   public static void n(OnBackInvokedDispatcher dispatcher, y_2 callback) {
      // 1000000 is the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback runs
      // ahead of default-priority ones.
      dispatcher.registerOnBackInvokedCallback(1000000, callback);
   }

   public static ArrayList k(Bundle bundle) {
      // Returns null when the bundle has no entry for the key.
      return bundle.getParcelableArrayList("AUDIO_LANGUAGES", MediaFormat.class);
   }

   public static ArrayList q(Bundle bundle) {
      return bundle.getParcelableArrayList("CAPTIONS", MediaFormat.class);
   }

   public static LineBreakConfig.Builder a() {
      return new LineBreakConfig.Builder();
   }

   public static BoringLayout.Metrics d(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
      // Returns null when the text is not boring, such as text that needs more than one line; true
      // turns on fallback line spacing, and null makes the call allocate new metrics.
      return BoringLayout.isBoring(text, paint, heuristic, true, (BoringLayout.Metrics)null);
   }

   public static BoringLayout e(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing) {
      return new BoringLayout(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
   }

   public static void l(StaticLayout.Builder builder, LineBreakConfig config) {
      builder.setLineBreakConfig(config);
   }
}
