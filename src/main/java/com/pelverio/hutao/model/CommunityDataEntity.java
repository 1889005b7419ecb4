package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * The data of CommunityDetailModel; no screen reads a field of it.
 */
public class CommunityDataEntity implements Serializable {
}
