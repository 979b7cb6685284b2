package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.Collections;
import java.util.List;

/**
 * A test section (SectionData) as a saved or running exam holds it. Built from a subject paper,
 * its questions are read from question elements with the fields of a saved question: id and no
 * attributes; que, opt (one per option), ans, sol, top, lvl and fno children.
 */
public class ExamSection extends SectionData {
    /** A live (timed) paper rather than a review. */
    public boolean live;

    public ExamSection() {
    }

    /** Every question of the paper's season (bookmarks). */
    public ExamSection(SubjectPaper paper, boolean shuffled, boolean shuffleOptions, boolean withAnswers) {
        this.name = this.subject = this.title = paper.subject;
        this.season = paper.season;
        this.shuffled = shuffled;
        this.withAnswers = withAnswers;
        for (Element element : paper.questionElements()) {
            String season = element.getAttribute("season");
            if (season.isEmpty() || season.equalsIgnoreCase(paper.season)) {
                questions.add(readQuestion(element, paper, shuffleOptions));
            }
        }
        if (shuffled) {
            Collections.shuffle(questions);
        }
    }

    /** The questions gathered in document (SubjectPaper.buildDocument), in its order unless shuffled. */
    public ExamSection(SubjectPaper paper, Element document, boolean shuffled, boolean shuffleOptions, boolean withAnswers, boolean live) {
        this.name = this.subject = this.title = paper.subject;
        this.season = paper.season;
        this.shuffled = shuffled;
        this.withAnswers = withAnswers;
        this.live = live;
        NodeList nodes = document.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                questions.add(readQuestion((Element) nodes.item(i), paper, shuffleOptions));
            }
        }
        if (shuffled) {
            Collections.shuffle(questions);
        }
    }

    /** One question of the bank as the app holds it; its options in a random order when shuffleOptions. */
    static ExamQuestion readQuestion(Element element, SubjectPaper paper, boolean shuffleOptions) {
        ExamQuestion question = new ExamQuestion();
        question.id = element.getAttribute("id");
        question.number = NumberUtil.toInt(element.getAttribute("no"));
        question.subject = paper.subject;
        question.season = element.getAttribute("season").isEmpty() ? paper.season : element.getAttribute("season");
        question.questionText = childText(element, "que");
        question.answer = childText(element, "ans");
        question.explanation = childText(element, "sol");
        question.topic = childText(element, "top");
        question.fileNumber = childText(element, "fno");
        question.level = NumberUtil.toInt(childText(element, "lvl"));
        List<String> options = new java.util.ArrayList<>();
        NodeList optionNodes = element.getElementsByTagName("opt");
        for (int i = 0; i < optionNodes.getLength(); i++) {
            options.add(optionNodes.item(i).getTextContent());
        }
        question.options = options.toArray(new String[0]);
        question.originalOptions = question.options.clone();
        question.optionCount = question.options.length;
        question.objective = question.optionCount > 0;
        if (shuffleOptions && question.optionCount > 1) {
            List<Integer> order = new java.util.ArrayList<>();
            for (int i = 1; i <= question.optionCount; i++) {
                order.add(i);
            }
            Collections.shuffle(order);
            question.optionOrder = order.toArray(new Integer[0]);
            question.applyShuffle();
        }
        return question;
    }

    static String childText(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }
}
