package stark.common.apis.base;

/**
 * Stand-in for the maker's animal recognition result (its cloud service is not available): a name
 * and an encyclopedia description.
 */
public class ImgAnimalRet {
    public String name;
    public ImgPlantRet.BaikeInfo baike_info = new ImgPlantRet.BaikeInfo();
}
