/*
 * Holds one student's profile with its ids kept as strings. It converts to LoginBabyBean.DataBean
 * and SchoolClassBean.DataBean, parsing those ids with toInt, and build converts a
 * LoginBabyBean.DataBean back. The helper methods read coded ints: sex, status and
 * confirmedByParent.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class Student2(

    val id: String = "",

    val classId: String = "",

    val schoolId: String = "",

    var stuName: String="",

    val className: String="",

    val schoolName: String="",

    var photoPath: String="",

    var birthday: String="",

    val age: Double = 0.0,
    val age2: String="",

    var sex: Int=-1,

    val compId:	Int=-1,
    /**
     * 自选课选中数量
     */
    val orderCount: Int = 0,

    /**
     * 1被开除，2转学，3放假
     */
    val status: Int = -1,


    val statusDesc: String="",

    /**
     * 0未确认，1已确认
     * 也就是说：0需要确认信息，1不需要确认
     */
    var confirmedByParent: Int = -1,

    /**
     * 证件类型，1为身份证 2为出生证 3为护照 4为学生证 99其它
     */
    var credentialsType: Int = -1,

    /**
     * 证件号码
     */
    var credentialsNo: String = ""
){
    fun getBirthdayString():String{

      // Keeps the text before the first space, so "2015-03-02 00:00:00" gives "2015-03-02" and an
      // empty birthday gives "".
      return  birthday.split(" ").firstOrNull() ?:""
    }

    fun getSexName():String{
        // Any sex code other than 1 or 0, including the default -1, gives "".
        return when(sex){
            1->"男"
            0->"女"
            else->""
        }
    }

    /**
     * 是否需要家长确认
     */
    fun isConfirmedByParent():Boolean{
        // A value of 0 means the record is not yet confirmed, so the result is true; the default
        // -1 gives false.
        return confirmedByParent == 0
    }

    fun isLeave():Boolean{
        // Every status except 0 counts as leave, including the default -1.
        return status != 0
    }

    fun toBabyBean():LoginBabyBean.DataBean{

        return LoginBabyBean.DataBean().apply {
            // toInt throws NumberFormatException when id is not a decimal integer, for example the
            // default "".
            id = this@Student2.id.toInt()
            classId = this@Student2.classId.toInt()
            stuName = this@Student2.stuName
            sex = this@Student2.sex
            photoPath = this@Student2.photoPath
            className = this@Student2.className
            birthday = this@Student2.birthday
            age = this@Student2.age
            age2 = this@Student2.age2
            // schoolId is parsed the same way; status, statusDesc and confirmedByParent are not
            // copied.
            schoolId = this@Student2.schoolId.toInt()
            schoolName = this@Student2.schoolName
            compId = this@Student2.compId
            orderCount = this@Student2.orderCount

            credentialsType = this@Student2.credentialsType
            credentialsNo = this@Student2.credentialsNo

        }
    }



    fun toSchoolClass():SchoolClassBean.DataBean{
        return SchoolClassBean.DataBean().apply {
            // Only the class id and name are set, and classId must parse as an integer.
            id = this@Student2.classId.toInt()
            className = this@Student2.className
        }
    }
    companion object{
        /**
         * classId, schoolId, compId, age and orderCount stay at their defaults, so a round trip
         * through toBabyBean loses them.
         */
        fun build(bean: LoginBabyBean.DataBean):Student2{
            return Student2(
                id =  bean.id.toString(),
                stuName =  bean.stuName,
                className =  bean.className,
                schoolName =  bean.schoolName,
                photoPath =  bean.photoPath,
                birthday =  bean.birthday,
                age2 =  bean.age2,
                sex =  bean.sex,
                credentialsType =  bean.credentialsType,
                credentialsNo =  bean.credentialsNo,
            )
        }
    }
}
