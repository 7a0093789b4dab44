import java.util.Vector;

/**
	- diff_a: direct object resource in html or OBR-Node-ID
	- art: short notation of the artwork
	- title: art title
	- argument: argument for this artwork
	- vabstract: short abstract for the documentation of the artwork
*/


public class nxobject
{
	String	id			=	"";
	String	location	=	"";
	String	diff_a		=	"";
	String	diff_a_object	=	"";
	String	diff_b		=	"";
	String	diff_b_object	=	"";
	String	art			=	"";
	String	art_sub		=	"";
	String	title		=	"";
	String	argument	=	"";
	String	vabstract	=	"";
	
	
	Object	obj;

	public nxobject(
	){
	
	}

	public nxobject(
		String	iart,
		String	idiff_a,
		String	idiff_b,
		String	ititle,
		String	iargument,
		String	ivabstract
	){
		diff_a		=	idiff_a;
		diff_b		=	idiff_b;
		art			=	iart;
		title		=	ititle;
		argument	=	iargument;
		vabstract	=	ivabstract;
	}

	/**
	* fills the fields from the matching xml tags
	*/
	public void XMLtoObject(String sXml){
		String sXmO = getParameterXml(sXml, "diff_a");
			// A missing tag leaves the field at its current value instead of clearing it.
			if (sXmO != null) diff_a = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "diff_a_object");
			if (sXmO != null) diff_a_object = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "diff_b");
			if (sXmO != null) diff_b = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "diff_b_object");
			if (sXmO != null) diff_b_object = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "title");
			if (sXmO != null) title = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "art");
			if (sXmO != null) art = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "art_sub");
			if (sXmO != null) art_sub = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "argument");
			if (sXmO != null) argument = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "abstract");
			if (sXmO != null) vabstract = unescapeXMLtoText(""+sXmO);
		sXmO = getParameterXml(sXml, "id");
			if (sXmO != null) id = unescapeXMLtoText(""+sXmO);
	}
	
	public String toXML(){
		String sXML = "";
		sXML += "<object>";
		sXML += "<id>"+escapeTextToXML(""+id)+"</id>";
		// The location element is written from diff_a.
		sXML += "<location>"+escapeTextToXML(""+diff_a)+"</location>";
		sXML += "<diff_a>"+escapeTextToXML(""+diff_a)+"</diff_a>";
		sXML += "<diff_a_object>"+escapeTextToXML(""+diff_a_object)+"</diff_a_object>";
		sXML += "<diff_b>"+escapeTextToXML(""+diff_b)+"</diff_b>";
		sXML += "<diff_b_object>"+escapeTextToXML(""+diff_b_object)+"</diff_b_object>";
		sXML += "<title>"+escapeTextToXML(""+title)+"</title>";
		sXML += "<art>"+escapeTextToXML(""+art)+"</art>";
		sXML += "<art_sub>"+escapeTextToXML(""+art_sub)+"</art_sub>";
		sXML += "<argument>"+escapeTextToXML(""+argument)+"</argument>";
		// The vabstract field is written under the tag "abstract", which XMLtoObject reads back.
		sXML += "<abstract>"+escapeTextToXML(""+vabstract)+"</abstract>";
		sXML += "</object>";
		return sXML;
	}
	
	/**
	* returns the string according to the parameter
	*/
	public String getParameterXml(String xml, String attr){
		String result = null;
		boolean debugGetParameterXmlFlag = false;
		if ((xml != null) && (attr != null)) {
			// Only the first occurrence of the tag is read, and the tag must have no attributes or
			// spaces to match.
			int startIndex = xml.indexOf("<"+attr+">");
			if (startIndex != -1){
				String content = xml.substring(startIndex+("<"+attr+">").length());
				if (content != null){
					// The closing tag is searched only after the opening tag, so for "<a>1</a>"
					// with attr "a" the result is "1"; without a closing tag the result is null.
					int endIndex = content.indexOf("</"+attr+">");
					if (endIndex != -1){
						result = content.substring(0,endIndex);
						if (debugGetParameterXmlFlag) System.out.println("      nxobject.deubgGetParameterXml"+result);
					}
				}
			}
		}	
		return result;
	}
	
	static final String[][] xmlEntities = {{"&", "&amp;"}, {"'", "&apos;"}, {"\"", "&quot;"}, {">", "&gt;"},
		{"<", "&lt;"}, {"\r", "&#13;"}, {"\n", "&#10;"}};

	/**
	* preparete text for the response xml
	* ' " & > < 0x13 0x10
	*/ 
	public static String escapeTextToXML(String itxt){
		// & first, so the entities written here are not escaped again
		for (int i = 0; i < xmlEntities.length; i++) itxt = replaceInString(itxt, xmlEntities[i][0], xmlEntities[i][1]);
		return itxt;
	}

	/**
	* turns xml back into text
	* ' " & > < 0x13 0x10
	*/ 
	public static String unescapeXMLtoText(String itxt){
		// &amp; last, so a text such as "&amp;lt;" comes back as "&lt;"
		for (int i = xmlEntities.length - 1; i >= 0; i--) itxt = replaceInString(itxt, xmlEntities[i][1], xmlEntities[i][0]);
		return itxt;
	}

	/**
	* replace all occurence in a string
	*/		
	public static String replaceInString(String source, String target, String replacement){
		String result = "";
		// An empty target is found at index 0 every time and never shortens the source, so the
		// loop would not end.
		while (source.indexOf(target) != -1){
			int index = source.indexOf(target);
				if (index !=-1) {
					result = result + source.substring(0,index)+replacement;
					source = source.substring(index+target.length());
				}
			}
		result = result + source;
		return result;
	}	

	/**
	* split a string by character string
	*/		
	public static Vector splitToVector(String thisString, String delemiter){
		Vector vVect = new Vector(3,3);
		if (thisString.indexOf(delemiter)!=-1){
			int count = 0;
			// The count caps the loop at 100 pieces; after that the rest of the string, delimiters
			// included, becomes the last element.
			while((thisString.indexOf(delemiter)!=-1) && (++count <= 100)){
				int position = thisString.indexOf(delemiter);
				if (position != -1){
					String newWord = "";
					// A delimiter at position 0 yields an empty element, so "a,,b" split by ","
					// gives "a", "", "b".
					if (position != 0) newWord = thisString.substring(0,position);
					thisString = thisString.substring(position+delemiter.length());
					vVect.addElement(newWord);
				}
			}
		}
		// The remainder is always added, so a string without the delimiter gives a one-element
		// vector and a trailing delimiter gives a final empty element.
		vVect.addElement(thisString);
		return vVect;
	}
}
