package com.taltalia.qvweb.device.bean.respond;

/** Device abilities (new protocol): content.system.ability, in the same shape as the old one. */
public class SystemNewAbilityInfoResp extends SystemAbilityInfoResp {
}
