package stark.common.apis.base;

/**
 * Stand-in for the maker's bank card OCR result (its cloud service is not available).
 */
public class OcrBankCardRet {
    public String bank_name;
    public String bank_card_number;
}
