package com.norrotro.app.wylmyisheng.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class UserViewInfo implements Serializable {
}
