package unnamed;

import java.util.List;
import java.util.Map;

/** Builds the HTML pages of the result analyses: a page, its head and its tables. */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** The head of an analysis page: its title and the table style. */
    public static String buildHeader(String title) {
        return "<title>" + title + "</title><style>table{border-collapse:collapse;width:100%;}"
                + "th,td{border:1px solid #9e9e9e;padding:4px;text-align:left;}th{background-color:#e0e0e0;color:#212121;}</style>";
    }

    public static String buildPage(String body, String header) {
        return "<html><head><meta name='viewport' content='width=device-width, initial-scale=1'>" + header
                + "</head><body>" + body + "</body></html>";
    }

    /**
     * One column per header, filled from the list stored under that header in columns; the rows
     * run as long as the first column. withHeader adds the header row.
     */
    public static String buildTable(List headers, Map columns, boolean withHeader) {
        StringBuilder html = new StringBuilder("<table>");
        if (withHeader) {
            html.append("<tr>");
            for (Object header : headers) {
                html.append("<th>").append(header).append("</th>");
            }
            html.append("</tr>");
        }
        int rows = headers.isEmpty() || columns.get(headers.get(0)) == null ? 0 : ((List) columns.get(headers.get(0))).size();
        for (int row = 0; row < rows; row++) {
            html.append("<tr>");
            for (Object header : headers) {
                List column = (List) columns.get(header);
                html.append("<td>").append(column != null && row < column.size() ? column.get(row) : "").append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table>").toString();
    }
}
