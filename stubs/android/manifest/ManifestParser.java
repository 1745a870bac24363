// Stand-in for XXPermissions' AndroidManifestParser (com.github.getActivity:XXPermissions, JitPack only, not served
// here; named by the app under the package "manifest"). Reads the package attribute of the manifest behind an
// asset cookie.
package manifest;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class ManifestParser {

    private ManifestParser() {}

    public static ManifestInfo parse(Context context, int cookie) throws IOException, XmlPullParserException {
        ManifestInfo info = new ManifestInfo();
        try (XmlResourceParser parser = context.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml")) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "manifest".equals(parser.getName())) {
                    info.packageName = parser.getAttributeValue(null, "package");
                    break;
                }
                event = parser.next();
            }
        }
        return info;
    }
}
