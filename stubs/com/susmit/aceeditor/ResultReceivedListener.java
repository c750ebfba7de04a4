// Stand-in for the AceEditor library's result listener: receives the answers to editor requests (e.g. the text).
package com.susmit.aceeditor;

public interface ResultReceivedListener {
    void log(int requestId, String... results);
}
