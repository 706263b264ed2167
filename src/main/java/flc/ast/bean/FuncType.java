package flc.ast.bean;

/**
 * The vision-AI photo effects that PicSpecialEffectsActivity switches on: age, beautify, open eyes,
 * 3D cartoon, old-photo repair, expression, style, enhance.
 */
public enum FuncType {
    AGE_GENERATION,
    FACE_PRETTY,
    EYE_CLOSE2OPEN,
    F3DCARTOON,
    REPAIR_OLD_PHOTO,
    EMOTION_EDIT,
    IMG_STYLE_CONVERSION,
    ENHANCE_PHOTO
}
