package stark.common.apis.base;

/**
 * Stand-in for the maker's plant recognition result (its cloud service is not available): a name
 * and an encyclopedia description.
 */
public class ImgPlantRet {
    public String name;
    public BaikeInfo baike_info = new BaikeInfo();

    public static class BaikeInfo {
        public String description;
    }
}
