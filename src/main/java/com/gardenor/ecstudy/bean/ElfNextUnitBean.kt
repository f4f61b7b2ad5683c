/*
 * Holds the next unit's open status, id, name and level id, mapped by fastjson from status,
 * unit_id, unit_name and level_top_id.
 */
package com.gardenor.ecstudy.bean

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class ElfNextUnitBean:Serializable {
    //下一单元开启状态，0未开启，1开启
    @JSONField(name="status")
    var status:String="0"
    //下一单元id
    @JSONField(name="unit_id")
    var next_unit_id:String=""
    //下一单元名称
    @JSONField(name="unit_name")
    var next_unit_name:String=""
    //下一单元所属层id
    @JSONField(name="level_top_id")
    var next_level_top_id:String=""
}
