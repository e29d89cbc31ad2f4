/*
 * Builds JavaScript source strings for chart formatter callbacks that read this.value or this.y.
 * The value formatters wrap a shared unitFormat helper inside an outer function, choosing the
 * Chinese-unit helper when the locale is cn and the thousand-based helper otherwise. The date
 * formatters differ in timestamp units: dateTimeFormatScript, monthDayTimeFormatScript and
 * yearMonthDayFormatScript multiply by 1000, treating the value as seconds, while
 * dateAxisFormatScript passes it straight to new Date as milliseconds. Every date field comes from
 * local-time Date getters, so output follows the viewer's time zone.
 */
package app.chart.script;

public class ChartScripts {

    public static String unitFormatScript() {
        // The helper is a var statement rather than a function expression, so callers must splice
        // it into a function body, as the wrappers below do. Since type is fixed at 3, only the
        // third branch runs. The loop scans the unit table down from E and stops at the largest
        // unit not above |num|, falling to index 0 (no symbol) below 1000. The quotient is rounded
        // with toFixed(2) and stripped of trailing zeros, and a minus sign is re-added for
        // negatives. For example, -1234567 gives i=2, 1.234567 → "1.23", and returns "-1.23M";
        // 1500 gives "1.50" → "1.5" → "1.5K".
        return "var unitFormat=function(num) {\n" + "    let type = 3;\n"
                + "    var temp = num >= 0 ? '+' : '-';\n" + "    num = Math.abs(num);\n" + "    var si = [];\n"
                + "    si = [\n" + "        { value: 1, symbol: \"\" },\n" + "        { value: 1E3, symbol: \"K\" },\n"
                + "        { value: 1E6, symbol: \"M\" },\n" + "        { value: 1E9, symbol: \"B\" },\n"
                + "        { value: 1E12, symbol: \"T\" },\n" + "        { value: 1E15, symbol: \"P\" },\n"
                + "        { value: 1E18, symbol: \"E\" }\n" + "      ];\n" + "\n"
                + "    var digits = 2;\n" + "\n"
                + "    const rx = /\\.0+$|(\\.[0-9]*[1-9])0+$/;\n" + "    let i;\n"
                + "    for (i = si.length - 1; i > 0; i--) {\n"
                + "      if (num >= si[i].value) {\n" + "        break;\n" + "      }\n" + "    }\n" + "    if (type == 1) {\n"
                + "      if (num < 1000) {\n" + "        return parseFloat(Number(num).toFixed(digits));\n"
                + "      }\n"
                + "      return parseFloat((num / si[i].value).toFixed(digits).replace(rx, \"$1\"));\n" + "    } else if (type == 2) {\n"
                + "      return si[i].symbol;\n" + "    } else if (type == 3) {\n"
                + "      return (temp=='-'?'-':'')+(parseFloat((num / si[i].value).toFixed(digits).replace(rx, \"$1\"))) + si[i].symbol;\n"
                + "    } else {\n"
                + "      return temp + parseFloat((num / si[i].value).toFixed(digits).replace(rx, \"$1\")) + si[i].symbol;\n"
                + "    }\n" + "  };";
    }



    /**
     * Multiplies this.value by 1000, so the value is read as seconds. The result is zero-padded
     * month-day hours:minutes, for example 03-07 09:05.
     */
    public static String dateTimeFormatScript() {
        return "function () {\n " +
                "var timestamp = this.value; " +
                "var date = new Date(timestamp * 1000); " +
                "var month = date.getMonth() + 1; " +

                "var day = date.getDate(); " +
                "var hours = date.getHours(); " +
                "var minutes = date.getMinutes(); " +

                "var formattedMonth = (month < 10 ? '0' : '') + month; " +
                "var formattedDay = (day < 10 ? '0' : '') + day; " +
                "var formattedHours = (hours < 10 ? '0' : '') + hours; " +
                "var formattedMinutes = (minutes < 10 ? '0' : '') + minutes; " +

                "return formattedMonth + '-' + formattedDay + ' ' + formattedHours + ':' + formattedMinutes;" +
                "}";
    }

    /**
     * Uses this.value as milliseconds and picks the pattern from interval: H gives HH:mm, D gives
     * MM/DD, Y gives YYYY/MM/DD. Any other string gives day, HH:mm with the day unpadded, such as
     * "7, 09:05". Switching on a null interval throws NullPointerException.
     */
    public static String dateAxisFormatScript(String interval) {
        String script = "";
        switch (interval) {
            default:
                script += "function () {\n " +
                        "var timestamp = this.value;" +
                        "var date = new Date(timestamp); " +
                        "var day = date.getDate();" +

                        "var hours = date.getHours();" +
                        "var minutes = date.getMinutes();" +

                        "var formattedHours = (hours < 10 ? '0' : '') + hours;" +
                        "var formattedMinutes = (minutes < 10 ? '0' : '') + minutes;" +

                        "return day + ', ' + formattedHours + ':' + formattedMinutes;";
                // The default label sits first, so without this break a default match would fall
                // through into case H and append a second function header.
                break;

            case "H":
                script += "function () {\n " +
                        "var timestamp = this.value;" +
                        "var date = new Date(timestamp); " +
                        "var hours = date.getHours();" +
                        "var minutes = date.getMinutes();" +

                        "var formattedHours = (hours < 10 ? '0' : '') + hours;" +
                        "var formattedMinutes = (minutes < 10 ? '0' : '') + minutes;" +

                        "return formattedHours + ':' + formattedMinutes;";
                break;

            case "D":
                script += "function () {\n " +
                        "var timestamp = this.value;" +
                        "var date = new Date(timestamp); " +
                        "var month = date.getMonth() + 1;" +
                        "var day = date.getDate();" +

                        "var formattedMonth = (month < 10 ? '0' : '') + month;" +
                        "var formattedDay = (day < 10 ? '0' : '') + day;" +

                        "return formattedMonth + '/' + formattedDay;";
                break;

            case "Y":
                script += "function () {\n " +
                        "var timestamp = this.value;" +
                        "var date = new Date(timestamp); " +
                        "var year = date.getFullYear();" +
                        "var month = date.getMonth() + 1;" +
                        "var day = date.getDate();" +

                        "var formattedMonth = (month < 10 ? '0' : '') + month;" +
                        "var formattedDay = (day < 10 ? '0' : '') + day;" +

                        "return year + '/' + formattedMonth + '/' + formattedDay;";
                break;
        }
        // Each branch leaves its function body open, and this line closes it once for whichever
        // branch ran.
        script += "\n}";
        return script;
    }

    /**
     * Reads this.value as seconds and returns padded month/day hours:minutes, for example 03/07
     * 09:05.
     */
    public static String monthDayTimeFormatScript() {
        return "function () {\n" +
                "    var timestamp = this.value;\n" +
                "    var date = new Date(timestamp * 1000);\n" +
                "    var month = date.getMonth() + 1; \n" +
                "    var day = date.getDate();\n" +
                "    var hours = date.getHours();\n" +
                "    var minutes = date.getMinutes();\n" +
                "    var formattedMonth = (month < 10 ? '0' : '') + month;\n" +
                "    var formattedDay = (day < 10 ? '0' : '') + day;\n" +
                "    var formattedHours = (hours < 10 ? '0' : '') + hours;\n" +
                "    var formattedMinutes = (minutes < 10 ? '0' : '') + minutes;\n" +
                "    return formattedMonth + '/' + formattedDay + ' ' + formattedHours + ':' + formattedMinutes;\n" +
                "}";
    }



    /**
     * Reads this.value as seconds and returns year/month/day with the month and day zero-padded,
     * for example 2020/03/07.
     */
    public static String yearMonthDayFormatScript() {
        return "function () {\n" +
                "    var timestamp = this.value;\n" +
                "    var date = new Date(timestamp * 1000);\n" +
                "    var year = date.getFullYear();\n" +
                "    var month = date.getMonth() + 1; \n" +
                "    var day = date.getDate();\n" +
                "    var formattedYear = year;\n" +
                "    var formattedMonth = (month < 10 ? '0' : '') + month;\n" +
                "    var formattedDay = (day < 10 ? '0' : '') + day;\n" +
                "    return formattedYear + '/' + formattedMonth + '/' + formattedDay;\n" +
                "}";
    }

    /**
     * The helper is embedded but never called, so the label is the raw this.value.
     */
    public static String valueFormatScript(String locale) {
        // The cn match ignores case, so "CN" also selects the Chinese units. Every other locale
        // gets the thousand-based units, and a null locale throws NullPointerException.
        String unitFormatScriptBase = locale.equalsIgnoreCase("cn") ? unitFormatCnScript() : unitFormatScript();
        return "function(){\n" + unitFormatScriptBase + "\nreturn this.value;}";
    }

    public static String unitValueFormatScript(String locale) {
        String unitFormatScriptBase = locale.equalsIgnoreCase("cn") ? unitFormatCnScript() : unitFormatScript();
        // The returned string is the shortened value, such as "1.5K" for 1500.
        return "function(){\n" + unitFormatScriptBase + "\nreturn unitFormat(this.value);}";
    }

    public static String unitValueSuffixFormatScript(String locale, String suffix) {
        String unitFormatScriptBase = locale.equalsIgnoreCase("cn") ? unitFormatCnScript() : unitFormatScript();
        // The suffix is placed verbatim between single quotes, so it becomes part of a JavaScript
        // string literal; "%" yields unitFormat(this.value)+'%'.
        return "function(){\n" + unitFormatScriptBase + "\nreturn unitFormat(this.value)+'" + suffix + "';}";
    }

    public static String unitYFormatScript(String locale) {
        String unitFormatScriptBase = locale.equalsIgnoreCase("cn") ? unitFormatCnScript() : unitFormatScript();
        // Formats this.y, the point's own value, rather than this.value.
        return "function(){\n" + unitFormatScriptBase + "\nreturn unitFormat(this.y);}";
    }

    public static String prefixUnitFormatScript(String locale, String prefix) {
        String unitFormatScriptBase = locale.equalsIgnoreCase("cn") ? unitFormatCnScript() : unitFormatScript();
        // The prefix is placed verbatim inside a single-quoted literal ahead of the formatted
        // value, so "$" yields '$'+unitFormat(this.value).
        return "function(){\n" + unitFormatScriptBase + "\nreturn '" + prefix + "'+unitFormat(this.value);}";
    }

    public static String customScript(String locale, String scriptBody) {
        String unitFormatScriptBase = locale.equalsIgnoreCase("cn") ? unitFormatCnScript() : unitFormatScript();
        // The scriptBody runs after unitFormat is declared, so it may call it. The body has to
        // supply its own return statement, because the wrapper adds none.
        return "function(){\n" + unitFormatScriptBase + "\n" + scriptBody + "\n}";
    }

    // Same formatter as unitFormatScript, but with Chinese units (10^4, 10^8, 10^12)
    public static String unitFormatCnScript() {
        // This works the same way as unitFormatScript but uses a four-entry table. For example,
        // 123456789 selects 1E8, gives 1.23456789 → "1.23", and returns "1.23亿". For 50000 the
        // regex removes ".00", so the result is "5万". Values at or above 1E12 all use 兆, so 1E16
        // becomes "10000兆".
        return "var unitFormat=function(num) {\n" + "    let type = 3;\n"
                + "    var temp = num >= 0 ? '+' : '-';\n" + "    num = Math.abs(num);\n" + "    var si = [];\n"
                + "    si = [\n" + "        { value: 1, symbol: \"\" },\n" + "        { value: 1E4, symbol: \"万\" },\n"
                + "        { value: 1E8, symbol: \"亿\" },\n" + "        { value: 1E12, symbol: \"兆\" }\n"
                + "      ];\n" + "\n" + "    var digits = 2;\n" + "\n"
                + "    const rx = /\\.0+$|(\\.[0-9]*[1-9])0+$/;\n" + "    let i;\n"
                + "    for (i = si.length - 1; i > 0; i--) {\n" + "      if (num >= si[i].value) {\n"
                + "        break;\n" + "      }\n" + "    }\n" + "    if (type == 1) {\n"
                + "      if (num < 1000) {\n" + "        return parseFloat(Number(num).toFixed(digits));\n"
                + "      }\n"
                + "      return parseFloat((num / si[i].value).toFixed(digits).replace(rx, \"$1\"));\n"
                + "    } else if (type == 2) {\n" + "      return si[i].symbol;\n"
                + "    } else if (type == 3) {\n"
                + "      return (temp=='-'?'-':'')+parseFloat((num / si[i].value).toFixed(digits).replace(rx, \"$1\")) + si[i].symbol;\n"
                + "    } else {\n"
                + "      return temp + parseFloat((num / si[i].value).toFixed(digits).replace(rx, \"$1\")) + si[i].symbol;\n"
                + "    }\n" + "  };";
    }

}
