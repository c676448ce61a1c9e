/*
 * Splits one raw summary line into a title, content, main part, extra part and bonus hint,
 * wrapping some parts in red HTML font tags. The title is the text before the first dash. The
 * other fields are set only when the line splits on single spaces into exactly two parts.
 */
package com.sylevo.app.ticket;

import com.zentarex.util.text.StringUtils;

/*
 * * 方案摘要信息
 */

public final class ProjectSummary {
	public String title;		//标题
	public String content;
	public String main;
	public String extra;
	public String bonusHint;

	/**
	 * Trace with "T-1+2 3+1(5)". The title is "T", and content "1+2" becomes 1 followed by red
	 * "+2". main "3+1" becomes 3 followed by red "+1". extra "5" becomes "(主5)", and there is no
	 * bonus hint.
	 */
	public ProjectSummary(String rawText) {
		if (rawText.contains("-")) {
			int dashIndex = rawText.indexOf("-");
			title = rawText.substring(0, dashIndex);
			String[] contentAndMain = rawText.split(" ");
			if (contentAndMain.length == 2) {
				content = contentAndMain[0].substring(dashIndex+1);
				int plusIdx = -1;
				// Marks red from the last "+" to the end, or from the last "-" when there is no
				// "+".
				if (content.contains("+")) {
					plusIdx = content.lastIndexOf("+");
				} else if (content.contains("-")) {
					plusIdx = content.lastIndexOf("-");
				}
				if (plusIdx!=-1) {
					content = content.substring(0, plusIdx) +
					"<font color = 'red'>" + content.substring(plusIdx, content.length()) +
					"</font>";
				}
				if (contentAndMain[1].contains("(")) {
					main = contentAndMain[1].substring(0, contentAndMain[1].indexOf("("));
					plusIdx = -1;
					if (main.contains("+")) {
						plusIdx = main.lastIndexOf("+");
					} else if (main.contains("-")) {
						plusIdx = main.lastIndexOf("-");
					}
					if (plusIdx!=-1) {
						main = main.substring(0, plusIdx) +
						"<font color = 'red'>" + main.substring(plusIdx, main.length()) + 
						"</font>";
					}
					extra = contentAndMain[1].substring(contentAndMain[1].indexOf("(")+1, contentAndMain[1].indexOf(")"));
					// An extra that already holds 主, 不败 or 平 is only put in parentheses. Otherwise
					// 主 is added in front of it.
					if (extra.contains("主") || extra.contains("不败") || extra.contains("平")) {
						extra = "(" + extra + ")";
					} else {
						extra = "(主" + extra + ")";
					}
				}
				// The hint is everything after ")(". For "3+1(5)(2", the extra is "5" and the hint
				// is "2". A hint that is empty or "0" is not added to content.
				if (contentAndMain[1].contains(")(")) {
					int magicIndex = contentAndMain[1].indexOf(")(");
					bonusHint = contentAndMain[1].substring(magicIndex+2);
					if (!StringUtils.isEmpty((Object) bonusHint) && !bonusHint.equals("0")) {
						content = content + "<font color = 'red'>" + bonusHint + "</font>";
					}
				}
			}
		}
	}
}
