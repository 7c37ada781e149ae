/*
 * Adds no fields or methods; everything it has comes from BaseModel.
 */
package com.norrotro.app.wylmyisheng.http.model;

public class UpdatePwdModel extends BaseModel {

}
