package com.lib;

/**
 * These groups reuse the same small numbers. A value alone does not say which constant it came
 * from, so compare or switch on a value within one group only.
 */
public class EFUN_ATTR {
        public static final int APP_PATH                            = 1;    //程序路径，包括log、崩溃信息等
        public static final int CONFIG_PATH                         = 2;    //配置路径
        /**
         * DOC_PATH and CONFIG_PATH are both 2, so a single switch cannot list both as case labels.
         */
        public static final int DOC_PATH                            = 2;    //配置路径
        public static final int UPDATE_FILE_PATH                    = 3;    //升级文件的文件路径

        public static final int SAVE_LOGIN_USER_INFO				= 4;    //组装登录数据 Json
        public static final int AUTO_DL_UPGRADE                     = 5;    //自动升级开关

        /**
         * The EDA_ codes start again at 1 and run to 9. They overlap APP_PATH through
         * AUTO_DL_UPGRADE and the codes declared below.
         */
        public static final int EDA_STATE_CHN                       = 1;
        public static final int EDA_OPT_ALARM                       = 2;
        public static final int EDA_OPT_RECORD                      = 3;
        public static final int EDA_DEV_INFO                        = 4;
        public static final int EDA_DEV_OPEN_TANSPORT_COM           = 5;        //打开串口的特征码
        public static final int EDA_DEV_CLOSE_TANSPORT_COM          = 6;        //关闭串口的特征码
        public static final int EDA_DEV_TANSPORT_COM_READ           = 7;        //串口读取数据的特征码
        public static final int EDA_DEV_TANSPORT_COM_WRITE          = 8;        //串口写数据的特征码
        public static final int EDA_NET_KEY_CLICK                   = 9;


        /**
         * This continues the first group downward from 8 to 6 after AUTO_DL_UPGRADE (5), then from
         * 9 up to 38. The values 6 to 8 also equal three EDA_ codes.
         */
        public static final int GET_IP_FROM_SN                      = 8;    //gvip:  当只有SN时，即 deviceIp 为空， ip可以为null, 当为S2P需要传入Port + gvip发送P2PGETIP命令
        public static final int SET_NET_TYPE						= 7;    //Local = 1,P2P = 2, gvdt: 类型
        public static final int FUN_MSG_HANDLE                      = 6;    //FUN_MSG消息 透传消息
        public static final int TEMP_FILES_PATH                     = 9;  //临时路径 临时保存文件的路径
        public static final int USER_PWD_DB                         = 10;  //保存用户名/密码模式
        /**
         * LOGIN_USER_ID (12) comes before LOGIN_ENC_TYPE (11). The values set the codes, not the
         * declaration order, so a new entry takes the next unused number, 39.
         */
        public static final int LOGIN_USER_ID                       = 12;  //登录成功回调获得，用于传递给多站的用户ID
        public static final int LOGIN_ENC_TYPE                      = 11;  //登录方式  0 - DEFAULT,  1 - RSA, 2 - AES  3 - AUTO
        public static final int CLEAR_SDK_CACHE_DATA                = 13;  //清除SDK缓存数据
        public static final int DSS_STREAM_ENC_SYN_DEV              = 14;  //保存流加密密钥
        public static final int CDATACENTER_LANGUAGE                = 15;  //云服务语言

        public static final int LOGIN_SUP_RSA_ENC                   = 16;  //是否支持RSA加密
        public static final int JUDEGE_RPSVIDEO_ABILITY             = 17;  //是否走直连还是走聚合
        public static final int LOGIN_AES_ENC_RESULT                = 18;  //是否使用了AES_ENC方式

        public static final int FACE_CHECK_OCX                      = 19;  //人脸检测标记
        public static final int GET_ALL_DECODER_FRAME_BITS_PS       = 20;//所有解码通道解码帧率  -1解码帧率比特率 0编码帧率比特率
        public static final int LOGIN_RPS_STATE_ALLOW               = 21;//是否 允许使用和使用RPS通道

        public static final int SUP_RPS_VIDEO_DEFAULT               = 22;//是否支持RPS默认

        public static final int SET_DSS_REAL_PLAY_FLUENCY           = 23;//设置实时视频播放流畅度 0 最快 1 快 2 均衡 3 高清 4 超清
        public static final int SET_CLOUD_UPGRADE_CHECK_URL         = 24;//设置云检查升级地址
        public static final int CLOUD_UPGRADE_DOWNLOAD_URL          = 25;//当前下载增量升级地址
        public static final int SET_RPS_DATA_ENCRYPT_ENABLE         = 26;//RPS数据加密 0 - 明文 , 1 - 安全加密
        public static final int SET_HTTP_PROTOCOL_USER_AGENT        = 27;//设置HTTP_PTL 中 user agent
        public static final int SET_MULTI_VIEW_DROP_FRAME_NUMBER    = 28;//设置 多画面丢帧策略  -1 为不丢帧  数字代表 间隔丢多少帧数
        public static final int GET_USER_ACCOUNT_DATA_INFO          = 29;//获取UserAccount 数据部分
        public static final int SET_SUPPORT_CFG_CLOUD_UPGRADE       = 30;//是否支持云收纳 和云升级
        public static final int DEV_TOKEN_ERROR_LISTENER            = 31;//注册的监听
        public static final int QUERY_P2P_STATUS_ENABLE_FORM_SERVER = 32;//是否支持云上查询P2P状态
        public static final int QUERY_P2P_STATUS_ENABLE             = 33;//是否可以解析P2P打洞状态
        public static final int SET_CLOUD_DOWNLOAD_NETPTL           = 34;//设置多画面 所有采用的传输协议类型
        public static final int SUP_HISI_H265_DEC                   = 35;//是否支持海思H265 解码
        public static final int DEV_LOGIN_ENC_TOKEN_WHERE_TO_GET_IT = 36;//获取加密方式数据来源 0 serv, 1:设备播放 规格伪协议
        public static final int MQTT_CLIENTID                       = 37;//设置MQTT 获取PUSH的客户端ID
        public static final int SET_NETIP_PTL_SEND_PKT_MAX_SIZE     = 38;//设置NET IP 传输协议发送包大小

	/**
	 * The EDOPT_ codes 1 to 3 overlap the small codes above as well.
	 */
	public static final int EDOPT_STORAGEMANAGE				    = 1;
	public static final int EDOPT_DEV_CONTROL					= 2;
	public static final int EDOPT_DEV_GET_IMAGE				    = 3;

	/**
	 * The EOA_ codes start at 10000, apart from the small codes, and run without gaps to 10025.
	 * The next free value is 10026.
	 */
	public static final int EOA_DEVICE_ID					    = 10000;//设备ID
	public static final int EOA_CHANNEL_ID					    = 10001;//通道ID
	public static final int EOA_IP								= 10002;//ip地址
	public static final int EOA_PORT							= 10003;//设备端口
	public static final int EOA_IP_PORT						    = 10004;//ip地址与端口
	public static final int EOA_STREAM_TYPE					    = 10005;//码流类型
	public static final int EOA_NET_MODE						= 10006;//网络模式
	public static final int EOA_COM_TYPE						= 10007;//通讯类型
	public static final int EOA_VIDEO_WIDTH_HEIGHT			    = 10008;//视频宽度	高度
	public static final int EOA_VIDEO_FRATE					    = 10009;//视频帧率
	public static final int EOA_VIDEO_BUFFER_SIZE				= 10010;//视频缓存

	public static final int EOA_PLAY_INFOR						= 10011;//播放信息
	public static final int EOA_PCM_SET_SOUND					= 10012;//音频声音控制
	public static final int EOA_CUR_PLAY_TIME					= 10013;//获取播放时间
	public static final int EOA_MEDIA_YUV_USER			        = 10014;//yuv 用户信息
	public static final int EOA_SET_MEDIA_VIEW_VISUAL			= 10015;//设置视频控件模式
	public static final int EOA_SET_MEDIA_DATA_USER_AND_NO_DEC	= 10016;//设置媒体数据用户 但是不做解码处理
	public static final int EOA_SET_MEDIA_DATA_USER			    = 10017;//设置媒体数据用户
	public static final int EOA_DISABLE_DSS_FUN				    = 10018;//禁用功能
	public static final int EOA_DEV_REAL_PLAY_TYPE				= 10019;//设备播放位数据
	public static final int EOA_SET_PLAYER_USER				    = 10020;//设置播放者
	public static final int EOA_GET_ON_FRAME_USER_DATA			= 10021;//最后一帧 用于截图
	public static final int EOA_GET_XTSC_CONNECT_QOS			= 10022;//P2P ptl qos 信息
	public static final int EOA_GET_ON_AUDIO_FRAME_DATA			= 10023;//最后一帧音频
	public static final int EOA_SET_AUDIO_FRAME_SAMPLES_TYPE	= 10024;//设置均匀处理音频类型
	public static final int EOA_SET_DEV_TALK_DATA_USER			= 10025;//设置设备端 获得的数据
}
