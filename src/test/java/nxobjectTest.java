/*
 * Checks nxobject's XML round trip and its string helpers. Every field, whether set through the
 * six-argument constructor or directly, must come back unchanged after toXML and XMLtoObject.
 * Escaping must remove quote, angle-bracket and line-break characters, and unescaping must undo it
 * exactly.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class nxobjectTest {

    @Test
    public void fieldsSurviveToXMLAndBack() {
        nxobject o = new nxobject("art", "diff a", "diff b", "title", "argument", "abstract");
        o.diff_a_object = "a object";
        o.diff_b_object = "b object";
        o.art_sub = "sub";
        nxobject back = new nxobject();
        back.XMLtoObject(o.toXML());
        // The expected list follows field order, not constructor order, so art, passed first, is
        // checked sixth.
        assertEquals(Arrays.asList("diff a", "a object", "diff b", "b object", "title", "art", "sub", "argument", "abstract"),
            Arrays.asList(back.diff_a, back.diff_a_object, back.diff_b, back.diff_b_object, back.title, back.art,
                back.art_sub, back.argument, back.vabstract));
    }

    @Test
    public void escapeAndUnescape() {
        // The text ends in a literal &lt;, so unescaping must give those four characters back
        // rather than a < sign.
        String text = "it's \"a\" & b > c < d\r\nend &lt;";
        String xml = nxobject.escapeTextToXML(text);
        for (String c : new String[] {"'", "\"", ">", "<", "\r", "\n"}) assertFalse(c, xml.contains(c));
        assertEquals(text, nxobject.unescapeXMLtoText(xml));
        nxobject o = new nxobject();
        o.XMLtoObject("<title>Tom &amp; Jerry</title>");
        assertEquals("Tom & Jerry", o.title);
    }

    @Test
    public void stringHelpers() {
        nxobject o = new nxobject();
        assertEquals("1", o.getParameterXml("<a>1</a><a>2</a>", "a"));
        // A tag with no closing tag gives null, and with two matches only the first is returned.
        assertNull(o.getParameterXml("<a>1", "a"));
        // Empty pieces are kept, including the one after the trailing comma, which gives four
        // elements.
        assertEquals(Arrays.asList("a", "", "b", ""), nxobject.splitToVector("a,,b,", ","));
        assertEquals("a1b1", nxobject.replaceInString("a|x|b|x|", "|x|", "1"));
    }
}
