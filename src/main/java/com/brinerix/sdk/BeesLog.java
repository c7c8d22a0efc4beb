/*
 * Static logging front for the SDK that writes to Android Log under one fixed tag, adding a
 * non-empty caller tag as "[tag] ". Two separate switches gate output: debugEnabled controls d and
 * e, and logEnabled controls i, http and json, while log always writes. Messages longer than 4000
 * bytes go through logChunked, which splits them into pieces at newline boundaries where it can.
 * logPlain writes each final piece at debug or info priority.
 */
package com.brinerix.sdk;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeesLog {
    /**
     * Set only through setDebug, which can switch it on but never back off.
     */
    public static boolean debugEnabled;
    public static boolean logEnabled;
    /**
     * Upper bound in bytes, not characters, for one written piece; the split in logChunked counts
     * encoded bytes.
     */
    private static final int MAX_CHUNK_SIZE = 4000;
    private static final String TAG = "[bees-sdk]";

    public static void d(String msg) {
        d("", msg, null);
    }

    public static void d(String tag, String msg) {
        d(tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        // Type 2 makes logPlain write at debug priority; every other wrapper passes 1 for info.
        if (isDebug()) {
            logChunked(2, tag, msg, throwable);
        }

    }

    public static void d(String msg, Throwable throwable) {
        d("", msg, throwable);
    }

    public static void e(Throwable throwable) {
        e("", "", throwable);
    }

    public static void e(String msg) {
        e("", msg);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (isDebug()) {
            // Unlike the other levels, errors skip chunking, so a long error message goes to Log.e
            // whole.
            if (TextUtils.isEmpty(tag)) {
                Log.e(TAG, msg, throwable);
            } else {
                Log.e(TAG, "[" + tag + "] " + msg, throwable);
            }
        }

    }

    public static void http(String msg) {
        if (isLogEnabled()) {
            logChunked(1, "HTTP", msg, null);
        }

    }

    public static void http(String tag, String msg) {
        if (isLogEnabled()) {
            logChunked(1, tag, msg, null);
        }

    }

    public static void i(String msg) {
        i("", msg, null);
    }

    public static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (isLogEnabled()) {
            logChunked(1, tag, msg, throwable);
        }

    }

    public static void i(Throwable throwable) {
        i("", "", throwable);
    }

    public static void i(String msg, Throwable throwable) {
        i("", msg, throwable);
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void json(String json) {
        json("", json);
    }

    public static void json(String tag, String json) {
        if (isLogEnabled()) {
            json(tag, json, 4);
        }

    }

    public static void json(String tag, String json, int indentSpaces) {
        if (isLogEnabled()) {
            if (TextUtils.isEmpty(json)) {
                i(tag, "Log print json error", null);
            } else {
                try {
                    // The leading character picks the parser. Text that starts with whitespace
                    // matches neither and is logged as a format error, while malformed JSON throws
                    // and is logged with its exception.
                    if (json.startsWith("{")) {
                        i(tag, new JSONObject(json).toString(indentSpaces), null);
                    } else if (json.startsWith("[")) {
                        i(tag, new JSONArray(json).toString(indentSpaces), null);
                    } else {
                        i(tag, "json format error", null);
                    }
                } catch (Exception exception) {
                    i(tag, "json error", exception);
                }
            }

        }
    }

    public static void log(String msg) {
        log("", msg);
    }

    public static void log(String tag, String msg) {
        // No switch is checked here, so this output appears even when both flags are off.
        logChunked(1, tag, msg, null);
    }

    public static void logChunked(int type, String tag, String msg, Throwable throwable) {
        try {
            // Null and empty messages still produce one line, so a throwable passed with them is
            // not lost.
            if (msg == null || msg.isEmpty()) {
                logPlain(type, tag, "", throwable);
                return;
            }

            byte[] bytes = msg.getBytes();
            int length = bytes.length;
            if (length <= MAX_CHUNK_SIZE) {
                logPlain(type, tag, msg, throwable);
                return;
            }

            int startIndex = 0;
            // 分段输出
            while (startIndex < length - MAX_CHUNK_SIZE) {
                int endIndex = Math.min(startIndex + MAX_CHUNK_SIZE, bytes.length - 1);  // 计算分段的结束位置
                int newlineIndex = endIndex;
                // 尝试以换行符结尾
                for (int i = endIndex; i > endIndex - MAX_CHUNK_SIZE; i--) {
                    if (bytes[i] == '\n') {
                        newlineIndex = i;
                        break;
                    }
                }
                // Without a newline the cut moves back to the start of a UTF-8 character.
                while ((bytes[newlineIndex] & 0xC0) == 0x80) {
                    newlineIndex--;
                }
                // 输出当前分段（仅输出到 newlineIndex 的数据长度）
                int chunkLength = newlineIndex - startIndex;
                String chunk = new String(bytes, startIndex, chunkLength);
                // Pieces inside the loop are always written at info priority and without the
                // throwable, whatever type was asked for. Only the final piece goes through
                // logPlain with the requested type and throwable.
                Log.i(TAG, "[" + tag + "] " + chunk, null);
                // 推进起始位置到分段结束，若以换行符结尾则跳过该换行符
                if (bytes[newlineIndex] == '\n') {
                    startIndex = newlineIndex + 1;
                } else {
                    startIndex = newlineIndex;
                }
            }
            // 输出剩余部分
            if (length > startIndex) {
                logPlain(type, tag, new String(bytes, startIndex, length - startIndex), throwable);
            }
        } catch (Exception exception) {
            // A failure while splitting is reported through e, so it appears only when
            // debugEnabled is set.
            BeesLog.e(exception);
        }
    }


    public static void logPlain(int type, String tag, String msg, Throwable throwable) {
        if (tag == null || tag.isEmpty()) {
            if (type == 2) {
                Log.d(TAG, msg, throwable);
            } else {
                Log.i(TAG, msg, throwable);
            }
        } else {
            if (type == 2) {
                Log.d(TAG, "[" + tag + "] " + msg, throwable);
            } else {
                Log.i(TAG, "[" + tag + "] " + msg, throwable);
            }
        }
    }

    public static void setDebug(boolean enabled) {
        // Once a switch is on, these setters ignore further calls, so neither flag can be turned
        // off again through them.
        if (!isDebug()) {
            debugEnabled = enabled;
        }

    }

    public static void setEnableLog(boolean enabled) {
        if (!isLogEnabled()) {
            logEnabled = enabled;
        }

    }
}
