package iie.dcs.securecore.data;

/**
 * Algorithm identifiers of the SKF device API (GM/T 0016).
 */
public class Algorithm {
    public static final int SGD_SM3 = 0x00000001;
}
