import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A small stand-in for the Android Gradle plugin's manifest merger, enough for AndroidX AARs.
 * Usage: java ManifestMerge.java APP_MANIFEST OUT_MANIFEST LIB_MANIFEST...
 * - manifest-level uses-permission/permission/uses-feature/queries children of libraries are added
 *   unless the app already has one with the same android:name;
 * - application children (activity, service, receiver, provider, meta-data, ...) are added by
 *   (tag, android:name); an element both sides declare gets the library's missing children (e.g. the
 *   meta-data of androidx.startup's InitializationProvider, declared by several libraries);
 * - an app element with tools:node="remove" drops the libraries' element of that key;
 * - ${applicationId} becomes the app package; tools: attributes are dropped;
 * - queries and property elements are left out: Debian's aapt2 (Android 10) rejects them.
 */
public class ManifestMerge {
  static final String ANDROID = "http://schemas.android.com/apk/res/android";
  static final String TOOLS = "http://schemas.android.com/tools";

  public static void main(String[] args) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(new File(args[0]));
    Element root = app.getDocumentElement();
    String pkg = root.getAttribute("package");
    Element application = child(root, "application");
    if (application == null) {
      application = app.createElement("application");
      root.appendChild(application);
    }
    List<String> removed = new ArrayList<>();
    for (Element e : children(application)) {
      if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) {
        removed.add(key(e, pkg));
        application.removeChild(e);
      }
    }
    for (int i = 2; i < args.length; i++) {
      Element lib = f.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
      String libPkg = lib.getAttribute("package");
      for (Element e : children(lib)) {
        String tag = e.getTagName();
        if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-feature")) {
          mergeInto(app, root, e, libPkg, removed);
        } else if (tag.equals("application")) {
          for (Element c : children(e)) {
            if (!c.getTagName().equals("property")) {
              mergeInto(app, application, c, libPkg, removed);
            }
          }
        }
      }
    }
    fix(root, pkg);
    app.normalizeDocument();
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(app), new StreamResult(new File(args[1])));
  }

  /** Adds lib element e under parent unless an element with the same key is there; else merges children. */
  static void mergeInto(Document app, Element parent, Element e, String libPkg, List<String> removed) {
    String k = key(e, libPkg);
    if (removed.contains(k)) {
      return;
    }
    for (Element mine : children(parent)) {
      if (key(mine, null).equals(k) || key(mine, libPkg).equals(k)) {
        if (!e.getTagName().equals("queries") && k.endsWith("#")) {
          return; // unnamed duplicates (e.g. two uses-feature without a name) are kept once
        }
        for (Element c : children(e)) {
          boolean present = false;
          for (Element m : children(mine)) {
            if (key(m, libPkg).equals(key(c, libPkg))) {
              present = true;
            }
          }
          if (!present) {
            mine.appendChild(app.importNode(c, true));
          }
        }
        return;
      }
    }
    Element copy = (Element) app.importNode(e, true);
    qualify(copy, libPkg);
    parent.appendChild(copy);
  }

  /** tag#android:name, a relative class name (".Foo") made absolute with the declaring package. */
  static String key(Element e, String declaringPkg) {
    String name = e.getAttributeNS(ANDROID, "name");
    if (name.startsWith(".") && declaringPkg != null) {
      name = declaringPkg + name;
    }
    return e.getTagName() + "#" + name;
  }

  static void qualify(Element e, String libPkg) {
    String name = e.getAttributeNS(ANDROID, "name");
    if (name.startsWith(".") && !e.getTagName().equals("meta-data")) {
      e.setAttributeNS(ANDROID, "android:name", libPkg + name);
    }
  }

  /** ${applicationId} -> package; drop tools:* attributes, the xmlns:tools declaration, blank text. */
  static void fix(Element e, String pkg) {
    for (Node n = e.getFirstChild(); n != null; ) {
      Node next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty()) {
        e.removeChild(n);
      }
      n = next;
    }
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (TOOLS.equals(a.getNamespaceURI()) || TOOLS.equals(a.getValue())) {
        e.removeAttributeNode(a);
      } else if (a.getValue().contains("${applicationId}")) {
        a.setValue(a.getValue().replace("${applicationId}", pkg));
      }
    }
    for (Element c : children(e)) {
      fix(c, pkg);
    }
  }

  static Element child(Element e, String tag) {
    for (Element c : children(e)) {
      if (c.getTagName().equals(tag)) {
        return c;
      }
    }
    return null;
  }

  static List<Element> children(Element e) {
    List<Element> out = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        out.add((Element) n);
      }
    }
    return out;
  }
}
