/*
 * Pairs an empId with a roleId, both Strings, fixed by its constructor.
 */
package com.dalderen.teacher.bean;

public class UpdateDepBean {

    private String empId;
    private String roleId;


    public UpdateDepBean(String empId, String roleId) {
        this.empId = empId;
        this.roleId = roleId;
    }

}
