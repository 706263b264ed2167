package stark.common.apis.base;

import java.util.List;

/**
 * Stand-in for the maker's short speech recognition result (its cloud service is not available): the
 * recognised text, in pieces.
 */
public class ShortSpeechRecRet {
    public List<String> result;
}
