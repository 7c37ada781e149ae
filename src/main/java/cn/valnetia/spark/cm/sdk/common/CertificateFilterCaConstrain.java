/*
 * Maps a certificate filter's CA constraint to and from its integer code.
 */
package cn.valnetia.spark.cm.sdk.common;

public enum CertificateFilterCaConstrain {

    /**
     * 非CA证书
     */
    NotCA(0),

    /**
     * CA证书
     */
    CA(1);

    private int value = 0;

    CertificateFilterCaConstrain(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String); any code but 1, such as 5 or -1, yields NotCA.
     */
    public static CertificateFilterCaConstrain valueOf(int value) {    //    手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return NotCA;
            case 1:
                return CA;
            default:
                return NotCA;
        }
    }

    public int value() {
        return this.value;
    }
}
