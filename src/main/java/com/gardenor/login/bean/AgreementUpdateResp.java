package com.gardenor.login.bean;

/**
 * Answer of /Agreement/config, the agreement addresses; AgreementRepo hands it on as it comes.
 */
public class AgreementUpdateResp {
}
