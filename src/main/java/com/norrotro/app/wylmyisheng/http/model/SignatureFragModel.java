/*
 * Models a nested structure on top of BaseModel: one result object holding six optional groups,
 * each group a name string plus a list of entries with eight string fields. The six group classes
 * and the six entry classes repeat the same fields but are distinct types, so an entry list built
 * for one group cannot be handed to another group's setter. Values are reached only by chaining
 * getters from resultValue to a group, its list and its entries. Any link can be null, since no
 * field is initialised and no setter rejects null.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.util.List;

public class SignatureFragModel extends BaseModel {

    /**
     * Null until setResultValue runs, so code reaching into a group must check this first or it
     * will throw NullPointerException.
     */
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Static nested, so it can be created without an outer SignatureFragModel. It keeps six
     * independent slots and sets no rule on how many are filled, so any mix of null and non-null
     * groups is valid.
     */
    public static class ResultValueBean {

        /**
         * Declared in the order 5, 4, 3, 6, 1, 2. The order has no effect, because each slot is
         * reached only through its own getter and setter and none refers to another.
         */
        private SignaTureVO5Bean signaTureVO5;
        private SignaTureVO4Bean signaTureVO4;
        private SignaTureVO3Bean signaTureVO3;
        private SignaTureVO6Bean signaTureVO6;
        private SignaTureVO1Bean signaTureVO1;
        private SignaTureVO2Bean signaTureVO2;

        /**
         * Returns the stored group object itself rather than a copy, so changes a caller makes to
         * it are seen by every later reader of this result.
         */
        public SignaTureVO5Bean getSignaTureVO5() {
            return signaTureVO5;
        }

        public void setSignaTureVO5(SignaTureVO5Bean signaTureVO5) {
            this.signaTureVO5 = signaTureVO5;
        }

        public SignaTureVO4Bean getSignaTureVO4() {
            return signaTureVO4;
        }

        public void setSignaTureVO4(SignaTureVO4Bean signaTureVO4) {
            this.signaTureVO4 = signaTureVO4;
        }

        public SignaTureVO3Bean getSignaTureVO3() {
            return signaTureVO3;
        }

        public void setSignaTureVO3(SignaTureVO3Bean signaTureVO3) {
            this.signaTureVO3 = signaTureVO3;
        }

        /**
         * Like the other five slot getters, this may return null, and nothing compares slot 6
         * against any other slot.
         */
        public SignaTureVO6Bean getSignaTureVO6() {
            return signaTureVO6;
        }

        public void setSignaTureVO6(SignaTureVO6Bean signaTureVO6) {
            this.signaTureVO6 = signaTureVO6;
        }

        public SignaTureVO1Bean getSignaTureVO1() {
            return signaTureVO1;
        }

        /**
         * Replaces any group already in slot 1. The old object is dropped from this result but not
         * otherwise changed.
         */
        public void setSignaTureVO1(SignaTureVO1Bean signaTureVO1) {
            this.signaTureVO1 = signaTureVO1;
        }

        public SignaTureVO2Bean getSignaTureVO2() {
            return signaTureVO2;
        }

        public void setSignaTureVO2(SignaTureVO2Bean signaTureVO2) {
            this.signaTureVO2 = signaTureVO2;
        }

        /**
         * Slot 5 of the result. Each slot has its own entry type: VO1 uses ObjectVOsBean, VO2
         * ObjectVOsBeanX, VO3 ObjectVOsBeanXX, VO4 ObjectVOsBeanXXX, VO5 ObjectVOsBeanXXXX and VO6
         * ObjectVOsBeanXXXXX.
         */
        public static class SignaTureVO5Bean {

            private String objName;
            /**
             * Stored by reference: the setter keeps the list it is given without copying. Later
             * changes to that list by the caller, including clearing it, show up here too.
             */
            private List<ObjectVOsBeanXXXX> objectVOs;

            public String getObjName() {
                return objName;
            }

            /**
             * Accepts any string, including null or empty. Nothing ties objName to the number or
             * content of the entries.
             */
            public void setObjName(String objName) {
                this.objName = objName;
            }

            public List<ObjectVOsBeanXXXX> getObjectVOs() {
                return objectVOs;
            }

            /**
             * Replacing the list swaps the whole collection at once. Entries in the old list are
             * neither copied over nor cleared.
             */
            public void setObjectVOs(List<ObjectVOsBeanXXXX> objectVOs) {
                this.objectVOs = objectVOs;
            }

            /**
             * Eight string fields with plain accessors and only the default constructor. The same
             * eight fields appear in every entry class here, yet the six classes share no parent
             * but Object, so none can stand in for another.
             */
            public static class ObjectVOsBeanXXXX {

                private String objPath;
                /**
                 * Kept apart from objPath. Each has its own accessor, and nothing in this class
                 * derives one value from the other.
                 */
                private String objSignatruePath;
                private String objId;
                private String objCode;
                private String patiName;
                private String objSex;
                private String objOther;
                private String orgName;

                /**
                 * Every getter in this class returns the field as stored, with no trimming,
                 * default or null check.
                 */
                public String getObjPath() {
                    return objPath;
                }

                public void setObjPath(String objPath) {
                    this.objPath = objPath;
                }

                public String getObjSignatruePath() {
                    return objSignatruePath;
                }

                public void setObjSignatruePath(String objSignatruePath) {
                    this.objSignatruePath = objSignatruePath;
                }

                public String getObjId() {
                    return objId;
                }

                public void setObjId(String objId) {
                    this.objId = objId;
                }

                public String getObjCode() {
                    return objCode;
                }

                public void setObjCode(String objCode) {
                    this.objCode = objCode;
                }

                public String getPatiName() {
                    return patiName;
                }

                /**
                 * Any string is kept, including an empty one; no format or length is enforced.
                 */
                public void setPatiName(String patiName) {
                    this.patiName = patiName;
                }

                public String getObjSex() {
                    return objSex;
                }

                public void setObjSex(String objSex) {
                    this.objSex = objSex;
                }

                public String getObjOther() {
                    return objOther;
                }

                public void setObjOther(String objOther) {
                    this.objOther = objOther;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }
            }
        }

        /**
         * Slot 4 of the result. Its list takes only ObjectVOsBeanXXX, so entries made for another
         * slot must be rebuilt rather than reused.
         */
        public static class SignaTureVO4Bean {

            private String objName;
            /**
             * Null until setObjectVOs runs, so code iterating it should check for null as well as
             * for an empty list.
             */
            private List<ObjectVOsBeanXXX> objectVOs;

            public String getObjName() {
                return objName;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            public List<ObjectVOsBeanXXX> getObjectVOs() {
                return objectVOs;
            }

            public void setObjectVOs(List<ObjectVOsBeanXXX> objectVOs) {
                this.objectVOs = objectVOs;
            }

            /**
             * Edits to the fields of this class are not mirrored in the other five entry classes.
             * Each has to be changed on its own for the six to keep matching.
             */
            public static class ObjectVOsBeanXXX {

                private String objPath;
                private String objSignatruePath;
                private String objId;
                private String objCode;
                /**
                 * Like the other seven fields, this is null until its setter is called and can
                 * hold any string.
                 */
                private String patiName;
                private String objSex;
                private String objOther;
                private String orgName;

                public String getObjPath() {
                    return objPath;
                }

                public void setObjPath(String objPath) {
                    this.objPath = objPath;
                }

                public String getObjSignatruePath() {
                    return objSignatruePath;
                }

                public void setObjSignatruePath(String objSignatruePath) {
                    this.objSignatruePath = objSignatruePath;
                }

                public String getObjId() {
                    return objId;
                }

                public void setObjId(String objId) {
                    this.objId = objId;
                }

                public String getObjCode() {
                    return objCode;
                }

                public void setObjCode(String objCode) {
                    this.objCode = objCode;
                }

                public String getPatiName() {
                    return patiName;
                }

                public void setPatiName(String patiName) {
                    this.patiName = patiName;
                }

                public String getObjSex() {
                    return objSex;
                }

                public void setObjSex(String objSex) {
                    this.objSex = objSex;
                }

                public String getObjOther() {
                    return objOther;
                }

                public void setObjOther(String objOther) {
                    this.objOther = objOther;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }
            }
        }

        /**
         * Slot 3 of the result, paired with ObjectVOsBeanXX. It has the same two fields as every
         * other group class.
         */
        public static class SignaTureVO3Bean {

            private String objName;
            /**
             * The list may hold duplicate or null entries, because the setter stores whatever list
             * it receives and nothing here checks its contents.
             */
            private List<ObjectVOsBeanXX> objectVOs;

            public String getObjName() {
                return objName;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            public List<ObjectVOsBeanXX> getObjectVOs() {
                return objectVOs;
            }

            /**
             * Passing null clears the group's entries. A later getObjectVOs then returns null
             * rather than an empty list.
             */
            public void setObjectVOs(List<ObjectVOsBeanXX> objectVOs) {
                this.objectVOs = objectVOs;
            }

            /**
             * Field for field it matches the other entry classes. It overrides neither equals nor
             * hashCode, so two instances compare by identity even when every field matches.
             */
            public static class ObjectVOsBeanXX {

                private String objPath;
                private String objSignatruePath;
                private String objId;
                private String objCode;
                private String patiName;
                private String objSex;
                private String objOther;
                private String orgName;

                public String getObjPath() {
                    return objPath;
                }

                public void setObjPath(String objPath) {
                    this.objPath = objPath;
                }

                public String getObjSignatruePath() {
                    return objSignatruePath;
                }

                public void setObjSignatruePath(String objSignatruePath) {
                    this.objSignatruePath = objSignatruePath;
                }

                public String getObjId() {
                    return objId;
                }

                public void setObjId(String objId) {
                    this.objId = objId;
                }

                public String getObjCode() {
                    return objCode;
                }

                public void setObjCode(String objCode) {
                    this.objCode = objCode;
                }

                public String getPatiName() {
                    return patiName;
                }

                public void setPatiName(String patiName) {
                    this.patiName = patiName;
                }

                public String getObjSex() {
                    return objSex;
                }

                public void setObjSex(String objSex) {
                    this.objSex = objSex;
                }

                public String getObjOther() {
                    return objOther;
                }

                public void setObjOther(String objOther) {
                    this.objOther = objOther;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }
            }
        }

        /**
         * Slot 6 of the result, paired with ObjectVOsBeanXXXXX. It is declared before slot 1 here,
         * which changes nothing about how it is used.
         */
        public static class SignaTureVO6Bean {

            private String objName;
            /**
             * Same reference semantics as the other group lists: the given list is kept, not
             * copied.
             */
            private List<ObjectVOsBeanXXXXX> objectVOs;

            public String getObjName() {
                return objName;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            public List<ObjectVOsBeanXXXXX> getObjectVOs() {
                return objectVOs;
            }

            public void setObjectVOs(List<ObjectVOsBeanXXXXX> objectVOs) {
                this.objectVOs = objectVOs;
            }

            /**
             * Holds one entry of slot 6. All eight fields start as null in a new instance.
             */
            public static class ObjectVOsBeanXXXXX {

                private String objPath;
                private String objSignatruePath;
                private String objId;
                private String objCode;
                private String patiName;
                private String objSex;
                private String objOther;
                private String orgName;

                public String getObjPath() {
                    return objPath;
                }

                /**
                 * Overwrites any earlier objPath on this entry. Other entries in the same list are
                 * unaffected.
                 */
                public void setObjPath(String objPath) {
                    this.objPath = objPath;
                }

                public String getObjSignatruePath() {
                    return objSignatruePath;
                }

                public void setObjSignatruePath(String objSignatruePath) {
                    this.objSignatruePath = objSignatruePath;
                }

                public String getObjId() {
                    return objId;
                }

                public void setObjId(String objId) {
                    this.objId = objId;
                }

                public String getObjCode() {
                    return objCode;
                }

                public void setObjCode(String objCode) {
                    this.objCode = objCode;
                }

                public String getPatiName() {
                    return patiName;
                }

                public void setPatiName(String patiName) {
                    this.patiName = patiName;
                }

                public String getObjSex() {
                    return objSex;
                }

                public void setObjSex(String objSex) {
                    this.objSex = objSex;
                }

                public String getObjOther() {
                    return objOther;
                }

                public void setObjOther(String objOther) {
                    this.objOther = objOther;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }
            }
        }

        /**
         * Slot 1 of the result. Its entry type carries no suffix, unlike those of slots 2 to 6.
         */
        public static class SignaTureVO1Bean {

            private String objName;
            /**
             * Null until set. An empty list and a null list are different states here.
             */
            private List<ObjectVOsBean> objectVOs;

            public String getObjName() {
                return objName;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            public List<ObjectVOsBean> getObjectVOs() {
                return objectVOs;
            }

            public void setObjectVOs(List<ObjectVOsBean> objectVOs) {
                this.objectVOs = objectVOs;
            }

            /**
             * Entry type for slot 1. Because it is static nested, it can be created with new
             * without any enclosing instance.
             */
            public static class ObjectVOsBean {

                private String objPath;
                private String objSignatruePath;
                private String objId;
                private String objCode;
                private String patiName;
                private String objSex;
                private String objOther;
                private String orgName;

                public String getObjPath() {
                    return objPath;
                }

                public void setObjPath(String objPath) {
                    this.objPath = objPath;
                }

                public String getObjSignatruePath() {
                    return objSignatruePath;
                }

                public void setObjSignatruePath(String objSignatruePath) {
                    this.objSignatruePath = objSignatruePath;
                }

                public String getObjId() {
                    return objId;
                }

                public void setObjId(String objId) {
                    this.objId = objId;
                }

                public String getObjCode() {
                    return objCode;
                }

                public void setObjCode(String objCode) {
                    this.objCode = objCode;
                }

                public String getPatiName() {
                    return patiName;
                }

                public void setPatiName(String patiName) {
                    this.patiName = patiName;
                }

                public String getObjSex() {
                    return objSex;
                }

                public void setObjSex(String objSex) {
                    this.objSex = objSex;
                }

                public String getObjOther() {
                    return objOther;
                }

                public void setObjOther(String objOther) {
                    this.objOther = objOther;
                }

                public String getOrgName() {
                    return orgName;
                }

                /**
                 * orgName is stored per entry, so entries in one list can each carry a different
                 * value.
                 */
                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }
            }
        }

        /**
         * Slot 2 of the result, paired with ObjectVOsBeanX and structured like the other five
         * groups.
         */
        public static class SignaTureVO2Bean {

            private String objName;
            /**
             * Typed as a List of ObjectVOsBeanX, so the compiler rejects a list of any other entry
             * class here.
             */
            private List<ObjectVOsBeanX> objectVOs;

            public String getObjName() {
                return objName;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            public List<ObjectVOsBeanX> getObjectVOs() {
                return objectVOs;
            }

            public void setObjectVOs(List<ObjectVOsBeanX> objectVOs) {
                this.objectVOs = objectVOs;
            }

            /**
             * Entry type for slot 2. Setters overwrite the previous value with no check, so the
             * last call wins.
             */
            public static class ObjectVOsBeanX {

                private String objPath;
                private String objSignatruePath;
                private String objId;
                private String objCode;
                private String patiName;
                private String objSex;
                private String objOther;
                private String orgName;

                public String getObjPath() {
                    return objPath;
                }

                public void setObjPath(String objPath) {
                    this.objPath = objPath;
                }

                public String getObjSignatruePath() {
                    return objSignatruePath;
                }

                public void setObjSignatruePath(String objSignatruePath) {
                    this.objSignatruePath = objSignatruePath;
                }

                public String getObjId() {
                    return objId;
                }

                public void setObjId(String objId) {
                    this.objId = objId;
                }

                public String getObjCode() {
                    return objCode;
                }

                public void setObjCode(String objCode) {
                    this.objCode = objCode;
                }

                public String getPatiName() {
                    return patiName;
                }

                public void setPatiName(String patiName) {
                    this.patiName = patiName;
                }

                public String getObjSex() {
                    return objSex;
                }

                public void setObjSex(String objSex) {
                    this.objSex = objSex;
                }

                /**
                 * Returns the field as last set. This class enforces no meaning or format on
                 * objOther.
                 */
                public String getObjOther() {
                    return objOther;
                }

                public void setObjOther(String objOther) {
                    this.objOther = objOther;
                }

                public String getOrgName() {
                    return orgName;
                }

                /**
                 * Like every setter in this file, this only assigns the field and returns nothing.
                 */
                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }
            }
        }
    }
}
