package iie.dcs.securecore.data;

/**
 * Result codes of the SKF device API (GM/T 0016).
 */
public enum ResultCode {
    SAR_OK(0),
    SAR_FAIL(0x0A000001),
    SAR_NOTSUPPORTYETERR(0x0A000003),
    SAR_INVALIDHANDLEERR(0x0A000005),
    SAR_INVALIDPARAMERR(0x0A000006),
    SAR_NOTINITIALIZEERR(0x0A00000C),
    SAR_ALREADYCLOSED(0x0A0000FF);

    public final int value;

    ResultCode(int value) {
        this.value = value;
    }
}
