/*
 * Captures the type List<Cookie> so Gson can deserialize a cookie list.
 */
package com.zentatra.medace.ui.alranix

import com.google.gson.reflect.TypeToken
import okhttp3.Cookie

class CookieListTypeToken : TypeToken<List<Cookie>>()
