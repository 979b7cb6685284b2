package unnamed;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * One subject's question bank: its questions as XML elements (document), the season (year) and
 * selection to draw from, and the questions already picked. buildDocument gathers questions by id
 * into a paper element that ExamSection reads.
 */
public final class SubjectPaper {
    public String subject = "";
    public String season = "";
    public String defaultSeason = "";
    public String selection = "";
    public String defaultSelection = "";
    public ArrayList picked = new ArrayList();
    public Document document;

    /** The question elements of the bank, each with an "id" attribute. */
    public List<Element> questionElements() {
        return document == null ? new ArrayList<>() : childElements(document.getDocumentElement());
    }

    /** The elements directly under parent, in document order. */
    public static List<Element> childElements(Element parent) {
        ArrayList<Element> elements = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                elements.add((Element) nodes.item(i));
            }
        }
        return elements;
    }

    /**
     * The ids of the questions of the season ("" or "RANDOM" for every season) whose topic is one
     * of topics (every topic when there are none), in bank order.
     */
    public List questionIds(List topics) {
        ArrayList ids = new ArrayList();
        for (Element question : questionElements()) {
            String year = question.getAttribute("season");
            boolean inSeason = season.isEmpty() || season.equalsIgnoreCase("RANDOM") || season.equalsIgnoreCase(year);
            if (inSeason && (topics == null || topics.isEmpty()
                    || topics.contains(ExamSection.childText(question, "top")))) {
                ids.add(question.getAttribute("id"));
            }
        }
        return ids;
    }

    /**
     * A paper element holding copies of the questions whose ids are listed, in the order listed;
     * ids are compared as ExamSection compares them (slashes as ">", no spaces, any case). Each
     * question found is added to picked.
     */
    public Element buildDocument(List ids) {
        Document paper;
        try {
            paper = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
        Element root = paper.createElement("paper");
        root.setAttribute("subject", subject);
        root.setAttribute("season", season);
        paper.appendChild(root);
        List<Element> bank = questionElements();
        if (ids != null) {
            for (Object id : ids) {
                String wanted = normalise(String.valueOf(id));
                for (Element question : bank) {
                    if (normalise(question.getAttribute("id")).equals(wanted)) {
                        root.appendChild(paper.importNode(question, true));
                        picked.add(question.getAttribute("id"));
                        break;
                    }
                }
            }
        }
        return root;
    }

    public static String normalise(String id) {
        return id.replace("/", ">").replace("\\", ">").replace(" ", "").toLowerCase();
    }
}
