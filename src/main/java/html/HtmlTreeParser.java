/*
 * Runs an insertion-mode machine over tokens: type 2 start tags, 3 end tags, 5 text and 6 end of
 * file. Open elements are kept on a stack that starts with html, then head or body, and insert
 * adds to its top. End tags and implied ends never pop the first two elements. seenTags caches one
 * jsoup Tag per name.
 */
package html;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Tag;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.CallbackAdapter;
import dom.HtmlDocument;
import token.TokenBase;

/**
 * Builds the document from the tokens: html and head are made at the first token, head keeps the
 * head-only elements, and everything else goes into body. A block start tag closes an open p; a
 * li, dt/dd, option, td/th or tr start tag closes an open one of its kind in its list, select or table.
 */
public final class HtmlTreeParser {
    /**
     * Names are padded with spaces so contains matches whole names only: " meta " is found, " met
     * " is not.
     */
    private static final String HEAD_TAGS = " base link meta script style title ";
    /**
     * Each pair lists the tags that close an open one of their kind, then the containers that stop
     * the search: a new td closes an open td or th only above the nearest tr or table.
     */
    private static final String[][] IMPLIED_ENDS = {{" li ", " ul ol "}, {" dt dd ", " dl "}, {" option ", " select "}, {" td th ", " tr table "}, {" tr ", " table "}};
    public HtmlDocument document;
    public CallbackAdapter parser;
    public ParseSettings settings;
    public TextReader reader;
    public Tokenizer tokenizer;
    public ArrayList<Element> stack;
    public HashMap<String, Tag> seenTags;
    public TokenBase currentToken;
    public StartTagToken startTag;
    public EndTagToken endTag;
    public String baseUri;
    public BuilderState state;
    public BuilderState originalState;
    public boolean baseUriSetFromDoc;
    public boolean framesetOk;
    public boolean fosterInserts;
    public Element headElement;
    public Element formElement;
    public ArrayList formattingElements;
    public ArrayList templateModes;
    public ArrayList pendingTableCharacters;

    public boolean process(TokenBase token) {
        TagToken tag = token instanceof TagToken ? (TagToken) token : null;
        String name = tag == null ? "" : tag.name();
        boolean start = token.type == 2;
        switch (state) {
            case Initial:
                if (isBlank(token)) return true;
                // html takes the attributes of an <html> start tag if that is this token; html and
                // head are made even without tags, so "<p>x" still gets both.
                open("html", start && name.equals("html") ? tag : null);
                headElement = open("head", null);
                state = BuilderState.InHead;
                return start && name.equals("html") || process(token);
            case InHead:
                // While a head child such as title is open, every token but end of file goes into
                // it, and head-only start tags always go in; && binds before ||.
                if (token.type != 6 && stack.get(stack.size() - 1) != headElement
                        || start && HEAD_TAGS.contains(" " + name + " ")) {
                    return insert(token, name);
                }
                if (isBlank(token) || start && (name.equals("head") || name.equals("html"))) return true;
                while (stack.size() > 1) pop();
                open("body", start && name.equals("body") ? tag : null);
                state = BuilderState.InBody;
                // A <body> start tag is used up here; any other token, end of file included, is
                // handled again in InBody.
                return start && name.equals("body") || process(token);
            default:
                // Types 2 and 3 are start and end tags; further html, head or body tags are
                // dropped, since those elements already exist.
                if (token.type > 1 && token.type < 4 && " html head body ".contains(" " + name + " ")) return true;
                return insert(token, name);
        }
    }

    public Object pop() {
        return stack.remove(stack.size() - 1);
    }

    private static boolean isBlank(TokenBase token) {
        return token instanceof TextToken text && text.data.isBlank();
    }

    /**
     * The element takes the token's own attribute object, which is why TagToken.reset makes a new
     * one.
     */
    private Element element(String name, TagToken tag) {
        Tag type = seenTags.computeIfAbsent(name, key -> Tag.valueOf(key, settings));
        return new Element(type, baseUri, tag == null ? new Attributes() : tag.attributes);
    }

    private Element open(String name, TagToken tag) {
        Element element = element(name, tag);
        (stack.isEmpty() ? document : stack.get(stack.size() - 1)).appendChild(element);
        stack.add(element);
        return element;
    }

    // Text and start tags go into the current element; an end tag closes its open element, if any.
    private boolean insert(TokenBase token, String name) {
        Element current = stack.get(stack.size() - 1);
        if (token.type == 5) {
            String data = ((TextToken) token).data;
            // Text in script or style becomes a DataNode, kept as data; other text becomes a
            // TextNode.
            boolean script = " script style ".contains(" " + current.normalName() + " ");
            current.appendChild(script ? new DataNode(data) : new TextNode(data));
        } else if (token.type == 2) {
            TagToken tag = (TagToken) token;
            Element element = element(name, tag);
            for (String[] kind : IMPLIED_ENDS) {
                if (!kind[0].contains(" " + name + " ")) continue;
                // With html, body, ul, li and b open, a new li passes b, finds li at index 3, and
                // pops back to ul.
                for (int i = stack.size() - 1; i > 1 && !kind[1].contains(" " + stack.get(i).normalName() + " "); i--) {
                    if (kind[0].contains(" " + stack.get(i).normalName() + " ")) {
                        while (stack.size() > i) pop();
                        break;
                    }
                }
            }
            if (element.tag().isBlock() && stack.get(stack.size() - 1).normalName().equals("p")) pop();
            stack.get(stack.size() - 1).appendChild(element);
            // Self-closing and empty tags such as br become children but are not pushed, so
            // nothing nests inside them.
            if (!tag.selfClosing && !element.tag().isEmpty()) stack.add(element);
        } else if (token.type == 3) {
            // An end tag with no open match, or matching only the first two elements, changes
            // nothing.
            for (int i = stack.size() - 1; i > 1; i--) {
                if (stack.get(i).normalName().equals(name)) {
                    while (stack.size() > i) pop();
                    break;
                }
            }
        }
        return true;
    }
}
