/*
 * Html.TagHandler whose handleTag does nothing, so tags that Html cannot handle itself get no
 * formatting.
 */
package garvidor.company.agaahimaali.Component;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class AlnTagHandler implements Html.TagHandler {

    /**
     * Empty body. The text inside an unhandled tag still stays in the output, just without
     * styling.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
