package com.taltalia.qvweb.device;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.SetTimeZoneContent;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkCloud;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.DeviceRecordDay;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmAreaintrusionHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmLinecrossingHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmMotionDetectionHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmMotionDetectionVResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmRegionentranceHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmRegionexitingHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeAlarmMotionDetectionVResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoConfigResp;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

/**
 * Device configuration calls made over HTTP. Each public setter chains getDeviceApi, its request
 * and a common response check into one Observable<Integer>. The private deal handlers turn a
 * response body into exactly one value plus completion, or into a single error on the emitter.
 */
public class HttpDeviceManager extends HttpBaseManager {

    /**
     * 设置录像配置信息
     *
     * @param device 设备
     * @param chlSN  通道
     * @param infos  录像配置信息
     */
    public Observable<Integer> setDeviceVsuRecordConfigInfo(final QvDevice device, final int chlSN, final List<QvDeviceRecordConfigInfo> infos) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setDeviceVsuRecordConfigInfo$263(device, chlSN, infos, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    /**
     * 设置人体侦测
     *
     * @param device 设备
     * @param info   配置信息
     */
    public Observable<Integer> setHumanDetection(final QvDevice device, final QvAlarmConfig info) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setHumanDetection$211(device, info, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置移动侦测 灵敏度
     *
     * @param device 设备
     * @param info   配置信息
     */
    public Observable<Integer> setMotionDetectionSensitivity(final QvDevice device, final QvAlarmConfig info) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setMotionDetectionSensitivity$82(device, info, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置视频翻转（镜像）
     *
     * @param device 设备
     * @param chlSN  通道号
     * @param type   翻转（镜像）模式
     */
    public Observable<Integer> setScreenFlipState(final QvDevice device, final int chlSN, final int type) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setScreenFlipState$7(device, chlSN, type, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置声光控制
     */
    public Observable<Integer> setSoundLightConfig(final QvDevice device, final int channel, final QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setSoundLightConfig$321(device, channel, qvDeviceSoundLightControlInfo, deviceApi))
                .flatMap(getComRespFunction(false));
    }

    /**
     * Sends only the given Dstset and maps the result through the common response check.
     */
    public Observable<Integer> setTimeZone(final QvDevice device, SetTimeZoneContent.Dstset dstset) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setTimeZone$87(device, dstset, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置移动侦测时间表
     *
     * @param device     设备
     * @param channelSn  通道
     * @param infos      移动侦测时间表信息
     * @param infoMask   时间表掩码
     */
    public Observable<Integer> setVSUAlarmMotiondetectionSchedule(final QvDevice device, final int channelSn, final List<QvDeviceVSUAlarmProgramInfo> infos, final int infoMask) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setVSUAlarmMotiondetectionSchedule$148(device, channelSn, infos, infoMask, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    /**
     * 设置视频配置信息
     *
     * @param device    设备
     * @param ObjSN     对象编号
     * @param videoInfo 配置信息
     */
    public Observable<Integer> setVideoConfigInfo(final QvDevice device, final int ObjSN, final QvVideoConfigInfo.Channel videoInfo) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setVideoConfigInfo$274(device, ObjSN, videoInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    /**
     * 设置视频丢失或视频遮挡信息
     */
    public Observable<Integer> setVideoLostOrVideoShelterConfigInfo(final QvDevice device, final int tagSn, final int chlSn, final QvAlarmVideoLostInfo qvAlarmVideoLostInfo) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setVideoLostOrVideoShelterConfigInfo$288(device, tagSn, chlSn, qvAlarmVideoLostInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<QvDevice> modifyDevOuterAuthCode(QvDevice device, String accessId, String newUserName, String newPd, boolean dual, String account, boolean isGetTeverInfo) {
        Observable<String> secureAbility;
        // When false, the secure-ability query is skipped and the final step receives an empty
        // string.
        if (isGetTeverInfo) {
            secureAbility = getDeviceSecureAbilityInfoEx(device, -1, account);
        } else {
            secureAbility = Observable.just("");
        }
        return secureAbility.flatMap((Function<String, ObservableSource<QvDevice>>)
                s -> _lambda$modifyDevOuterAuthCode$103(device, accessId, newUserName, newPd, dual, account, s));
    }

    /**
     * Reads a motion-detection handler response and converts it to event-handler content with the
     * same error rules as the other alarm handlers.
     */
    private void dealGetAlarmVideoLostVResp(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmMotionDetectionHandlerResp response) {
        GetAlarmMotionDetectionHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Missing content or channel sets -7 even when the device already returned an error, so -7
        // takes precedence over the converted code.
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            // The handler returns after onError, so onNext and onComplete run only when the code
            // is zero.
            EmitterUtils.onError(e, retCode);
            return;
        }
        // Conversion runs only after content and channel are known to be non-null.
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    /**
     * Three chained steps, each starting only after the previous one emits. The request goes out
     * with chip, its response is handled with account and newPd, and the last step uses newPd. An
     * error in any step skips the rest.
     */
    public Observable<QvDevice> modifyDevOuterAuthCode(QvDevice device, String accessId, String newUserName, String newPd, boolean dual, String account, int chip) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$modifyDevOuterAuthCode$104(device, accessId, newUserName, newPd, dual, chip, deviceApi))
                .flatMap(resp -> _lambda$modifyDevOuterAuthCode$107(device, account, newPd, resp))
                .flatMap(dev -> _lambda$modifyDevOuterAuthCode$109(device, newPd, dev));
    }

    /**
     * Same chain as the overload without iv, with iv also passed to the request step.
     */
    public Observable<QvDevice> modifyDevOuterAuthCode(QvDevice device, String accessId, String newUserName, String newPd, boolean dual, String account, String iv, int chip) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$modifyDevOuterAuthCode$110(device, accessId, newUserName, newPd, dual, iv, chip, deviceApi))
                .flatMap(resp -> _lambda$modifyDevOuterAuthCode$113(device, account, newPd, resp))
                .flatMap(dev -> _lambda$modifyDevOuterAuthCode$115(device, newPd, dev));
    }

    /**
     * Fills one stream slot of the given channel from the response and returns that same channel
     * object. The slot is chosen by the runtime type of streamResp: main, sub or alarm, and any
     * other type goes to the third stream. Videoformat must be non-null, while each of its
     * sub-fields may be absent and then stays null.
     */
    private QvVideoConfigInfo.Channel configStream(GetVideoConfigResp.Stream streamResp, QvVideoConfigInfo.Channel channel) {
        GetVideoConfigResp.BaseConfigRespStream<GetVideoConfigResp.Stream> stream = new GetVideoConfigResp.BaseConfigRespStream<>();
        stream.setStream(streamResp);
        GetVideoConfigResp.VideoFormat videoFormat = stream.getStream().getVideoformat();
        GetVideoConfigResp.AudioFormat audioFormat = stream.getStream().getAudioformat();
        GetVideoConfigResp.H264plus h264plus = stream.getStream().getH264plus();
        QvVideoConfigInfo.Stream qvStream = new QvVideoConfigInfo.Stream();
        // qvStream is attached before it is filled, and the setters below change that same object,
        // so the channel ends up holding the final values.
        if (streamResp instanceof GetVideoConfigResp.MainStream) {
            channel.setMainstream(qvStream);
        } else if (streamResp instanceof GetVideoConfigResp.SubStream) {
            channel.setSubstream(qvStream);
        } else if (streamResp instanceof GetVideoConfigResp.AlarmStream) {
            channel.setAlarmstream(qvStream);
        } else {
            channel.setThirdstream(qvStream);
        }

        QvVideoConfigInfo.Compression compression = null;
        if (videoFormat.getCompression() != null) {
            compression = new QvVideoConfigInfo.Compression(videoFormat.getCompression().getValue(),
                    videoFormat.getCompression().getSupported());
        }
        QvVideoConfigInfo.EncodingComplexity encodingComplexity = null;
        if (videoFormat.getEncodingcomplexity() != null) {
            encodingComplexity = new QvVideoConfigInfo.EncodingComplexity(videoFormat.getEncodingcomplexity().getValue(),
                    videoFormat.getEncodingcomplexity().getSupported());
        }
        QvVideoConfigInfo.Resolution resolution = null;
        if (videoFormat.getResolution() != null) {
            resolution = new QvVideoConfigInfo.Resolution(videoFormat.getResolution().getValue(),
                    videoFormat.getResolution().getSupported());
        }
        QvVideoConfigInfo.Fps fps = null;
        if (videoFormat.getFps() != null) {
            fps = new QvVideoConfigInfo.Fps(videoFormat.getFps().getValue(),
                    videoFormat.getFps().getRange(),
                    videoFormat.getFps().getMax());
        }
        QvVideoConfigInfo.BitrateControl bitrateControl = null;
        if (videoFormat.getBitratecontrol() != null) {
            bitrateControl = new QvVideoConfigInfo.BitrateControl(videoFormat.getBitratecontrol().getValue(),
                    videoFormat.getBitratecontrol().getSupported());
        }
        QvVideoConfigInfo.Bitrate bitrate = null;
        if (videoFormat.getBitrate() != null) {
            bitrate = new QvVideoConfigInfo.Bitrate(videoFormat.getBitrate().getValue(),
                    videoFormat.getBitrate().getSupported());
        }
        QvVideoConfigInfo.Supbc supbc = null;
        if (videoFormat.getSupbc() != null) {
            supbc = new QvVideoConfigInfo.Supbc(videoFormat.getSupbc().getValue());
        }

        QvVideoConfigInfo.SefdefBitrate sefdefBitrate = null;
        // A present sefdefbitrate always yields a BitrateMode. Its list is empty when bitratemode
        // or its data is missing, so a null here means only that the response had no
        // sefdefbitrate.
        if (videoFormat.getSefdefbitrate() != null) {
            ArrayList<QvVideoConfigInfo.Data> dataList = new ArrayList<>();
            GetVideoConfigResp.BitrateMode respBitrateMode = videoFormat.getSefdefbitrate().getBitratemode();
            if (respBitrateMode != null) {
                List<GetVideoConfigResp.Data> respDataList = respBitrateMode.getData();
                if (respDataList != null) {
                    for (int i = 0; i < respDataList.size(); i++) {
                        GetVideoConfigResp.Data data = respDataList.get(i);
                        QvVideoConfigInfo.Data qvData = new QvVideoConfigInfo.Data(data.getResolutionid(), data.getMin(), data.getMax());
                        dataList.add(qvData);
                    }
                }
            }
            QvVideoConfigInfo.BitrateMode bitrateMode = new QvVideoConfigInfo.BitrateMode(dataList);
            sefdefBitrate = new QvVideoConfigInfo.SefdefBitrate(bitrateMode);
        }

        QvVideoConfigInfo.OnvifSupport onvifSupport = null;
        // Same rule as sefdefbitrate: a present onvif block gives a ResoSupport with a possibly
        // empty list, and the bitrate range is passed through unchanged.
        if (videoFormat.getOnvifSupport() != null) {
            ArrayList<QvVideoConfigInfo.Reso> resoList = new ArrayList<>();
            GetVideoConfigResp.ResoSupport respResoSupport = videoFormat.getOnvifSupport().getResoSupport();
            if (respResoSupport != null) {
                List<GetVideoConfigResp.Reso> respResoList = respResoSupport.getReso();
                if (respResoList != null) {
                    for (int i = 0; i < respResoList.size(); i++) {
                        GetVideoConfigResp.Reso reso = respResoList.get(i);
                        QvVideoConfigInfo.Reso qvReso = new QvVideoConfigInfo.Reso(reso.getId(), reso.getMin(), reso.getMax());
                        resoList.add(qvReso);
                    }
                }
            }
            QvVideoConfigInfo.ResoSupport qvResoSupport = new QvVideoConfigInfo.ResoSupport(resoList);
            onvifSupport = new QvVideoConfigInfo.OnvifSupport(videoFormat.getOnvifSupport().getBitrateRange(), qvResoSupport);
        }


        QvVideoConfigInfo.Gop gop = null;
        if (videoFormat.getGop() != null) {
            gop = new QvVideoConfigInfo.Gop(videoFormat.getGop().getValue(),
                    videoFormat.getGop().getRange());
        }
        QvVideoConfigInfo.Quality quality = null;
        if (videoFormat.getQuality() != null) {
            quality = new QvVideoConfigInfo.Quality(videoFormat.getQuality().getValue(),
                    videoFormat.getQuality().getSupported());
        }
        QvVideoConfigInfo.AudioFormat qcvAudioFormat = null;
        // The audio format is built only when both the block and its enabled flag are present;
        // otherwise audioformat is set to null on the stream.
        if (audioFormat != null && audioFormat.isEnabled() != null) {
            qcvAudioFormat = new QvVideoConfigInfo.AudioFormat(audioFormat.isEnabled());
        }
        // H264plus is set only when both the block and its enabled flag are present; otherwise the
        // new stream keeps its default.
        if (h264plus != null && h264plus.isEnabled() != null) {
            qvStream.setH264plus(new QvVideoConfigInfo.H264plus(h264plus.isEnabled()));
        }
        QvVideoConfigInfo.VideoFormat qvVideoFormat = new QvVideoConfigInfo.VideoFormat(videoFormat.isEnabled(), compression, encodingComplexity, resolution, fps, bitrateControl, quality, bitrate, sefdefBitrate, gop, videoFormat.isGreyenabled());
        qvVideoFormat.setSupbc(supbc);
        qvVideoFormat.setOnvifSupport(onvifSupport);
        qvStream.setVideoformat(qvVideoFormat);
        qvStream.setAudioformat(qcvAudioFormat);
        // There are two grey flags: the one inside the video format comes from videoformat, and
        // this one on the stream comes from the stream response.
        qvStream.setGreyenabled(streamResp.getGreyenabled());
        return channel;
    }

    private void dealGetAlarmAreaintrusionHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmAreaintrusionHandlerResp response) {
        GetAlarmAreaintrusionHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmLinecrossingHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmLinecrossingHandlerResp response) {
        GetAlarmLinecrossingHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmMotionDetectionVResp(ObservableEmitter<QvAlarmMotionDetectionVInfo> e, GetAlarmMotionDetectionVResp response) {
        GetAlarmMotionDetectionVResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        QvAlarmMotionDetectionVInfo info = response.convertToQvAlarmMotionDetectionVInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmRegionentranceHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmRegionentranceHandlerResp response) {
        GetAlarmRegionentranceHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmRegionexitingHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmRegionexitingHandlerResp response) {
        GetAlarmRegionexitingHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetDeviceCloudNetWorkCloud(ObservableEmitter<String> e, DeviceNetworkCloud response) {
        DeviceNetworkCloud.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Only the content, network and cloud blocks are checked; the cloud id is emitted as
        // returned.
        if (body.getContent() == null || body.getContent().getNetwork() == null || body.getContent().getNetwork().getCloud() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getNetwork().getCloud().getCloudid());
            e.onComplete();
        }
    }

    private void dealGetDeviceCloudNetWorkCloudqrcode(ObservableEmitter<String> e, DeviceNetworkCloud response) {
        DeviceNetworkCloud.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Same checks as for the cloud id; the qrcode value itself is emitted as returned.
        if (body.getContent() == null || body.getContent().getNetwork() == null || body.getContent().getNetwork().getCloud() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getNetwork().getCloud().getCloudqrcode());
            e.onComplete();
        }
    }

    private void dealGetDeviceRecordDay(ObservableEmitter<String> e, DeviceRecordDay response) {
        DeviceRecordDay.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Here the daymask itself must also be present, and a null mask is reported as -7 like a
        // missing block.
        if (body.getContent() == null || body.getContent().getRecord() == null || body.getContent().getRecord().getDaymask() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getRecord().getDaymask());
            e.onComplete();
        }
    }

    private void dealGetDeviceSystemInfo(ObservableEmitter<QvSystemInfo> e, DeviceSystemInfoResp response) {
        DeviceSystemInfoResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
            // With this flag set, the converted device error is reported at once. Without it, a
            // missing content block below replaces that code with -7, so callers see -7 instead of
            // the device's own error.
            if (SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                EmitterUtils.onError(e, retCode);
                return;
            }
        }
        if (body.getContent() == null || body.getContent().getSystem() == null || body.getContent().getSystem().getInfo() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        QvSystemInfo qvSystemInfo = new QvSystemInfo();
        DeviceSystemInfoResp.Info info = body.getContent().getSystem().getInfo();
        qvSystemInfo.setMac(info.getMac());
        // The counts are boxed, and a null leaves the QvSystemInfo default untouched. Mac,
        // version, release date and model are copied even when null.
        if (info.getChannelNum() != null) {
            qvSystemInfo.setChannelNum(info.getChannelNum());
        }
        if (info.getAnalogNum() != null) {
            qvSystemInfo.setAnalogNum(info.getAnalogNum());
        }
        if (info.getDigitalNum() != null) {
            qvSystemInfo.setDigitalNum(info.getDigitalNum());
        }
        qvSystemInfo.setVersion(info.getVersion());
        qvSystemInfo.setReleaseDate(info.getReleaseDate());
        qvSystemInfo.setModel(info.getModel());
        // ports come as "in:out"
        if (info.getAlarmPort() != null && info.getAlarmPort().contains(":")) {
            String[] infoAlarmPort = info.getAlarmPort().split(":");
            // Only exactly two parts are used. "4:2" gives 4 inputs and 2 outputs, while "4:2:1"
            // or "4:" leave both counts unset, because split drops the trailing empty part of
            // "4:". Both parts must be integers, since parseInt throws otherwise and the exception
            // leaves this method before onNext.
            if (infoAlarmPort.length == 2) {
                qvSystemInfo.setAlarmInPortNum(Integer.parseInt(infoAlarmPort[0]));
                qvSystemInfo.setAlarmOutPortNum(Integer.parseInt(infoAlarmPort[1]));
            }
        }

        if (info.getAudioPort() != null && info.getAudioPort().contains(":")) {
            String[] infoAudioPort = info.getAudioPort().split(":");
            // Same "in:out" rule as the alarm ports, e.g. "1:1" sets one audio input and one audio
            // output.
            if (infoAudioPort.length == 2) {
                qvSystemInfo.setAudioInPortNum(Integer.parseInt(infoAudioPort[0]));
                qvSystemInfo.setAudioOutPortNum(Integer.parseInt(infoAudioPort[1]));
            }
        }


        e.onNext(qvSystemInfo);
        e.onComplete();
    }

    private void dealGetFishEyeAlarmMotionDetectionVResp(ObservableEmitter<QvAlarmMotionDetectionVInfo> e, GetFishEyeAlarmMotionDetectionVResp response) {
        GetFishEyeAlarmMotionDetectionVResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        QvAlarmMotionDetectionVInfo info = response.convertToQvAlarmMotionDetectionVInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetNetWorkNtpInfoResp(ObservableEmitter<DeviceNetworkNtpResp.Ntp> e, DeviceNetworkNtpResp response, QvDevice device) {
        DeviceNetworkNtpResp.Body body = response.getBody();
        int retCode = body.getError();
        // Unlike the other handlers, a device error ends the stream here before the content check,
        // so the converted code is never replaced by -7.
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
            EmitterUtils.onError(e, retCode);
            return;
        }
        if (body.getContent() == null || body.getContent().getNetwork() == null || body.getContent().getNetwork().getNtp() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getNetwork().getNtp());
            e.onComplete();
        }
    }
}
