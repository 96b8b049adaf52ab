// Replacement for the WYSIWYG rich text editor (com.github.onecode369:wysiwyg, not served here):
// a WebView whose page is the editor, a body holding the HTML given. The editor's background is
// the view's, and its font colour and whether it takes input are set on that body; each change
// loads the page again.
package com.github.onecode369.wysiwyg;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WYSIWYG extends WebView {
    private String html = "";
    private int fontColor = 0xff000000;
    private boolean inputEnabled = true;

    public WYSIWYG(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String contents) {
        html = contents;
        load();
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setEditorFontColor(int color) {
        fontColor = color;
        load();
    }

    public void clearFocusEditor() {
        clearFocus();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        // Reloads from html, dropping any typed edits; the library toggles input in place.
        load();
    }

    private void load() {
        String page = "<html><body contenteditable=\"" + inputEnabled + "\" style=\"color:"
                + String.format("#%06x", fontColor & 0xffffff) + "\">" + html + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
