// Stand-in for the WYSIWYG rich-text editor (com.github.onecode369.wysiwyg), which no registry
// here serves: a WebView that shows the HTML it is given in an editable page (or a read-only one
// once input is disabled), in the editor's font colour over its background colour.
package com.github.onecode369.wysiwyg;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WYSIWYG extends WebView {
    private String html = "";
    private int fontColor = 0xFF000000;
    private boolean inputEnabled = true;

    public WYSIWYG(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        this.html = html == null ? "" : html;
        render();
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setEditorFontColor(int color) {
        fontColor = color;
        render();
    }

    public void clearFocusEditor() {
        clearFocus();
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
        render();
    }

    private void render() {
        String page = "<html><head><style>body{color:"
                + String.format("#%06X", fontColor & 0xFFFFFF) + ";}</style></head>"
                + "<body contenteditable=\"" + inputEnabled + "\">" + html + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
