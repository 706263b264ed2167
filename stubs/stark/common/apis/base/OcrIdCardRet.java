package stark.common.apis.base;

/**
 * Stand-in for the maker's ID card OCR result (its cloud service is not available): the check
 * result of the card number (idcard_number_type) and each field's words.
 */
public class OcrIdCardRet {
    public int idcard_number_type;
    public WordsResult words_result = new WordsResult();

    public static class Words {
        public String words;

        public Words(String words) {
            this.words = words;
        }
    }

    public static class WordsResult {
        public Words name;
        public Words gender;
        public Words nation;
        public Words birthDate;
        public Words address;
        public Words idNumber;
        public Words signOrg;
        public Words startDate;
        public Words endDate;
    }
}
